/*
 * Models the payment confirmation screen as one of five states, each carrying the data and click
 * callbacks its view needs. Ready holds a MutableStateFlow so the pay button's loading flag can
 * change without building a new state object.
 */
package level.travel.presentation.user_story.payment.modules.confirmation

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.presentation.components.view_model.NavigationMarker
import payment.card.CardPaymentViewModel

sealed class ConfirmationState : NavigationMarker {

    object Initial : ConfirmationState()

    /**
     * Carries the title and message text shown while work is in progress.
     */
    class Loading(
        val title: String,
        val message: String,
    ) : ConfirmationState()

    class Ready(
        val searchType: SearchType,
        val paymentType: PaymentType,
        val paymentStep: Int,
        val isButtonLoading: MutableStateFlow<Boolean>,
        val isCardEnabled: Boolean,
        val cardViewModel: CardPaymentViewModel,
        val availablePaymentTypes: List<PaymentType>,
        val onClickPay: () -> Unit,
        val onClickAnotherType: () -> Unit,
    ) : ConfirmationState()

    class Success(
        val searchType: SearchType,
        val amount: Int,
        val cardCount: Int,
        val onClickSuccess: () -> Unit,
        val onClickPay: () -> Unit,
    ) : ConfirmationState()

    /**
     * onClickRetry is nullable, so an error state may offer no retry action.
     */
    class Error(
        val throwable: Throwable,
        val onClickAnotherType: () -> Unit,
        val onClickRetry: (() -> Unit)?,
    ) : ConfirmationState()
}
