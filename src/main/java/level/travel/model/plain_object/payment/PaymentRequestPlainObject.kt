/*
 * Request body for a payment; all fields are nullable, so with default Gson settings unset fields
 * are left out and one class carries a token, card data or 3-D Secure values.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.PaymentType

class PaymentRequestPlainObject(
    @SerializedName("payment_token") val token: String?,
    @SerializedName("payment_type") val type: PaymentType?,
    @SerializedName("cardNetwork") val cardNetwork: String?,
    @SerializedName("cardDetails") val cardDetails: String?,
    @SerializedName("cardClass") val cardClass: String?,
    @SerializedName("cardDescription") val cardDescription: String?,
    @SerializedName("cardImageUri") val cardImageUri: String?,
    @SerializedName("payment_id") val paymentId: String?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("cvv") val cvv: String?,
    @SerializedName("pan") val pan: String?,
    @SerializedName("exp_year") val expYear: String?,
    @SerializedName("exp_month") val expMonth: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("return_url") val returnURL: String?,
    @SerializedName("pares") val pares: String?,
    @SerializedName("cres") val cres: String?,
    @SerializedName("browser_info") val browserInfo: PaymentBrowserInfoPlainObject?
)
