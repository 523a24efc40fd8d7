/*
 * Sealed base of payment errors, so its subclasses must share its package and module.
 */
package level.travel.model.exceptions

sealed class PaymentException(
    message: String,
    error: Throwable? = null
) : Exception(message, error)
