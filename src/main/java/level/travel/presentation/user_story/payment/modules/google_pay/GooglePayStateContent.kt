package level.travel.presentation.user_story.payment.modules.google_pay

import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.payment.PaymentStateReadyGooglePay
import level.travel.presentation.components.features.payment.PaymentStateSuccess
import level.travel.presentation.components.features.payment.paymentStateError
import level.travel.presentation.components.features.payment.paymentStateInitial
import level.travel.presentation.components.features.payment.paymentStatePrepare

// Renders the payment screen content for the current Google Pay state.
val stateContent: @Composable (GooglePayUiState) -> Unit = { state ->
    when (state) {
        is GooglePayUiState.Loading -> paymentStateInitial()
        is GooglePayUiState.Message -> paymentStatePrepare(state.title, state.message)
        is GooglePayUiState.Content -> PaymentStateReadyGooglePay(
            state.orderId,
            state.isButtonLoading,
            state.onClickPay,
            state.onClickAnotherType,
        )
        is GooglePayUiState.Failure -> paymentStateError(
            state.throwable,
            state.onClickRetry,
            state.onClickAnotherType,
        )
        is GooglePayUiState.Ready -> PaymentStateSuccess(
            state.searchType,
            state.orderId,
            state.paymentAmount,
            onClickSuccess = state.onClickSuccess,
            onClickPay = state.onClickPay,
        )
        else -> {}
    }
}
