/*
 * Google Pay payment error with its code and text in the message and no cause.
 */
package level.travel.model.exceptions

class PaymentGooglePayException(
    code: Int,
    msg: String,
) : PaymentException("GooglePayError: code: $code, message: $msg")
