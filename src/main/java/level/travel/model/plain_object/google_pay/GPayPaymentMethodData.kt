/*
 * Holds one payment method from a Google Pay response: type and tokenizationData are non-null,
 * while description and card info are optional.
 */
package level.travel.model.plain_object.google_pay

import com.google.gson.annotations.SerializedName

class GPayPaymentMethodData(
    @SerializedName("description")
    val description: String?,

    @SerializedName("tokenizationData")
    val tokenizationData: GPayTokenizationData,

    @SerializedName("type")
    val type: String,

    @SerializedName("info")
    val info: GPayInfo?,
)
