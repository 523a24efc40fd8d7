/*
 * Payload under data in PaymentResponsePlainObject; securePayment reads the 3ds key, and it and
 * requiredSecure stay null when absent.
 */
package level.travel.model.plain_object.payment

import com.google.gson.annotations.SerializedName

class PaymentDataPlainObject(
    @SerializedName("amount") val amount: Int,
    @SerializedName("payment_id") val paymentId: Int,
    @SerializedName("3ds") val securePayment: PaymentSecurePlainObject?,
    @SerializedName("required_3ds") val requiredSecure: Boolean?
)
