/*
 * Optional booking and pricing flags for an offer, plus previous price, cheap type, short
 * cancellation policy and surcharge.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * highPriority maps to a primitive boolean, so an absent key leaves it false. The nullable flags
 * stay null when their keys are absent.
 */
class ExtrasPlainObject(
        @SerializedName("suggested") val suggested: Boolean?,
        @SerializedName("instant_confirm") val instantConfirm: Boolean?,
        @SerializedName("early_booking") val earlyBooking: Boolean?,
        @SerializedName("high_priority") val highPriority: Boolean,
        @SerializedName("cheap") val cheap: Boolean?,
        @SerializedName("cheap_type") val cheapType: PriceCheapType?,
        @SerializedName("previous_price") val previousPrice: Double?,
        @SerializedName("cancellation_policy") val cancellationPolicy: ShortCancellationPolicyPlainObject?,
        @SerializedName("surcharge") val surcharge: Int?
) : Serializable
