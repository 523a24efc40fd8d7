/*
 * Describes what the Google Pay screen shows: loading, a message, a failure with retry, a ready
 * order, or payment content. Each state carries its own click callbacks, so the view only invokes
 * them.
 */
package level.travel.presentation.user_story.payment.modules.google_pay

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.SearchType
import level.travel.presentation.components.view_model.NavigationMarker

sealed class GooglePayUiState : NavigationMarker {

    object Loading : GooglePayUiState()

    class Message(
        val title: String,
        val message: String,
    ) : GooglePayUiState()

    class Failure(
        val throwable: Throwable,
        val onClickRetry: () -> Unit,
        val onClickAnotherType: () -> Unit,
    ) : GooglePayUiState()

    class Ready(
        val searchType: SearchType,
        val orderId: Int,
        val paymentAmount: Int,
        val onClickSuccess: () -> Unit,
        val onClickPay: () -> Unit,
    ) : GooglePayUiState()

    /**
     * The button flags are mutable flows inside the state, so the button can switch between
     * loading and enabled without emitting a new UI state.
     */
    class Content(
        val orderId: Int,
        val isButtonEnabled: MutableStateFlow<Boolean>,
        val isButtonLoading: MutableStateFlow<Boolean>,
        val onClickPay: () -> Unit,
        val onClickAnotherType: () -> Unit,
    ) : GooglePayUiState()
}

/**
 * Keeps the two flags opposite: setLoading(true) sets loading to true and enabled to false, and
 * setLoading(false) does the reverse.
 */
fun GooglePayUiState.Content.setLoading(isLoading: Boolean) {
    isButtonLoading.value = isLoading
    isButtonEnabled.value = !isLoading
}
