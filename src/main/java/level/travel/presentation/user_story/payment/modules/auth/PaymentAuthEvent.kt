/*
 * Lists the inputs the payment auth view model accepts: a request to close, or a payment id paired
 * with the secure payment data to authenticate.
 */
package level.travel.presentation.user_story.payment.modules.auth

import level.travel.model.dto.payment.PaymentSecureDto
import level.travel.presentation.components.view_model.NavigationAction

internal sealed class PaymentAuthEvent : NavigationAction {
    object FinishRequested : PaymentAuthEvent()

    class SecurePaymentReceived(
        val paymentId: Int,
        val securePayment: PaymentSecureDto
    ) : PaymentAuthEvent()
}
