/*
 * Navigation actions the payment confirmation screen sends to its view model: cancellation,
 * completed authorization with optional token and pin, and going back.
 */
package level.travel.presentation.user_story.payment.modules.confirmation

import level.travel.presentation.components.view_model.NavigationAction

sealed class PaymentConfirmationAction : NavigationAction {
    object Cancelled : PaymentConfirmationAction()
    class AuthCompleted(val authToken: String?, val orderPin: String?) : PaymentConfirmationAction()
    object NavigateBack : PaymentConfirmationAction()
}
