/*
 * Holds card details from a Google Pay payment method, including an optional nested billing
 * address; all six fields are nullable, so each may be absent after parsing.
 */
package level.travel.model.plain_object.google_pay

import com.google.gson.annotations.SerializedName

class GPayInfo(
    @SerializedName("cardNetwork")
    val cardNetwork: String?,

    @SerializedName("cardDetails")
    val cardDetails: String?,

    @SerializedName("cardImageUri")
    val cardImageUri: String?,

    @SerializedName("cardDescription")
    val cardDescription: String?,

    @SerializedName("cardClass")
    val cardClass: String?,

    @SerializedName("billingAddress")
    val billingAddress: GPayBillingAddress?,
)
