/*
 * Wraps a status string with optional payment data, and either may be null.
 */
package level.travel.model.dto.payment

class PaymentResponseDto(
    val status: String?,
    val paymentData: PaymentDataDto?
)
