/*
 * Events sent to the Google Pay view model: a parsed payment result, a parsed error result, or
 * Idle, which the screen sends when its back button is pressed.
 */
package level.travel.presentation.user_story.payment.modules.google_pay

import level.travel.model.enums.google_pay.IGooglePayErrorData
import level.travel.model.enums.google_pay.IGooglePayPaymentData
import level.travel.presentation.components.view_model.NavigationAction

sealed class GooglePayAction : NavigationAction {

    class Success(val paymentData: IGooglePayPaymentData) : GooglePayAction()

    class Error(val errorData: IGooglePayErrorData) : GooglePayAction()

    object Idle : GooglePayAction()
}
