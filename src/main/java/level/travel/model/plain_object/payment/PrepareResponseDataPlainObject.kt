/*
 * Fields under data in prepare and pay responses; keys keep the server's mixed-case names like
 * Shop_IDP, and every value, the subtotal included, arrives as a String.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PrepareResponseDataPlainObject(
    @SerializedName("Shop_IDP") val shopIdp: String,
    @SerializedName("Order_IDP") val orderIdp: String,
    @SerializedName("Subtotal_P") val subtotalP: String,
    @SerializedName("Preauth") val preauth: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("URL_RETURN") val urlReturn: String,
    @SerializedName("Signature") val signature: String
)
