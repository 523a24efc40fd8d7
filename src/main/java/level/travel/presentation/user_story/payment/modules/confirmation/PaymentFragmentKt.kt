package level.travel.presentation.user_story.payment.modules.confirmation

import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.payment.PaymentStateError
import level.travel.presentation.components.features.payment.PaymentStateInitial
import level.travel.presentation.components.features.payment.PaymentStatePrepare
import level.travel.presentation.components.features.payment.PaymentStateReadyNative
import level.travel.presentation.components.features.payment.PaymentStateSuccess

/**
 * Picks the screen content for each ConfirmationState; any state not matched below renders
 * nothing.
 */
internal val paymentStateContent: @Composable (ConfirmationState) -> Unit = { state ->
    when (state) {
        is ConfirmationState.Initial -> PaymentStateInitial()
        is ConfirmationState.Loading -> PaymentStatePrepare(state.title, state.message)
        is ConfirmationState.Ready -> {
            // These arguments are positional, so their order must match the
            // PaymentStateReadyNative parameter list.
            PaymentStateReadyNative(
                state.searchType, state.paymentType, state.paymentStep,
                state.availablePaymentTypes, state.cardViewModel, state.isButtonLoading, state.isCardEnabled, state.onClickPay,
                state.onClickAnotherType, state.onClickAnotherType,
            )
        }
        is ConfirmationState.Error -> {
            PaymentStateError(state.throwable, state.onClickRetry, state.onClickAnotherType)
        }
        is ConfirmationState.Success -> PaymentStateSuccess(
            state.searchType, state.amount, state.cardCount, onClickSuccess = state.onClickSuccess, onClickPay = state.onClickPay
        )
        else -> Unit
    }
}
