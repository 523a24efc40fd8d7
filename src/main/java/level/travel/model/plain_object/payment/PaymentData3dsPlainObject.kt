/*
 * Response envelope with a success flag, optional error, error_code and status, and
 * PaymentSecurePlainObject under the data key.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PaymentData3dsPlainObject(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("error_code") val errorCode: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val paymentSecure: PaymentSecurePlainObject?
)
