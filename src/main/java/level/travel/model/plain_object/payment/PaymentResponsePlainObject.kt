/*
 * Response envelope with a success flag, optional error and error_code, and PaymentDataPlainObject
 * under data, null when absent.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PaymentResponsePlainObject(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("error_code") val errorCode: String?,
    @SerializedName("data") val paymentData: PaymentDataPlainObject?
)
