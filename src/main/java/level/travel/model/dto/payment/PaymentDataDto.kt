/*
 * Carries an amount, a payment id, optional secure data and a flag that requires it.
 */
package level.travel.model.dto.payment

class PaymentDataDto(
    val amount: Int,
    val paymentId: Int,
    val securePayment: PaymentSecureDto?,
    val requiredSecure: Boolean
)
