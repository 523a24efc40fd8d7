/*
 * Payment auth failure; a null error yields the message "Failed to auth payment: null".
 */
package level.travel.model.exceptions

class PaymentAuthException(
    error: Throwable?
) : PaymentException("Failed to auth payment: ${error?.message}", error)
