/*
 * Pairs a status string with optional secure payment details, and either may be null.
 */
package level.travel.model.dto.payment

class PaymentData3dsDto(
    val status: String?,
    val paymentData: PaymentSecureDto?
)
