/*
 * Wraps a payment failure with its type; message falls back to "Pay failed".
 */
package level.travel.model.exceptions

import level.travel.model.enums.PaymentType

class PaymentPayException(
    val paymentType: PaymentType,
    cause: Throwable?
) : PaymentException(
    message = cause?.message ?: "Pay failed",
    error = cause,
)
