package level.travel.presentation.user_story.payment.modules.google_pay

import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.payment.PaymentStateReadyGooglePay
import level.travel.presentation.components.features.payment.PaymentStateSuccess
import level.travel.presentation.components.features.payment.PaymentStateError
import level.travel.presentation.components.features.payment.PaymentStateInitial
import level.travel.presentation.components.features.payment.PaymentStatePrepare

// Renders the payment screen content for the current Google Pay state.
val stateContent: @Composable (GooglePayUiState) -> Unit = { state ->
    when (state) {
        is GooglePayUiState.Loading -> PaymentStateInitial()
        is GooglePayUiState.Message -> PaymentStatePrepare(state.title, state.message)
        is GooglePayUiState.Content -> PaymentStateReadyGooglePay(
            state.orderId,
            state.isButtonLoading,
            state.onClickPay,
            state.onClickAnotherType,
        )
        is GooglePayUiState.Failure -> PaymentStateError(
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
