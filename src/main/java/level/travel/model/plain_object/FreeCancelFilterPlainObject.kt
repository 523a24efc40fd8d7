/*
 * Free-cancellation filter option with its selection state, parsed from JSON and Serializable.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id is a Boolean, not a number. minPrice and hotelCount may be absent and then stay null.
 */
class FreeCancelFilterPlainObject(
        @SerializedName("id") val id: Boolean,
        @SerializedName("selected") val selected: Boolean,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("min_price") val minPrice: Int?,
        @SerializedName("hotel_count") val hotelCount: Int?
) : Serializable
