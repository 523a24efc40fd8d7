/*
 * Hosts the Google Pay payment screen as a Compose view inside a fragment. The caller builds it
 * with newInstance, which stores the order and payment parameters as arguments. The view model
 * publishes a UI state that is rendered with a crossfade. Results from the Google Pay sheet return
 * through onActivityResult, are parsed by GooglePayResults and are passed back to the same view
 * model as GooglePayAction events.
 */
package level.travel.presentation.user_story.payment.modules.google_pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import level.travel.R
import level.travel.model.enums.PaymentType
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.payment.PaymentAppBar
import level.travel.presentation.util.GooglePayResults
import level.travel.presentation.util.extensions.withArguments
import level.travel.presentation.util.theme.LevelTravelTheme

class GooglePayFragment : ViewModelLayoutFragment() {

    companion object {

        /**
         * The order, token, amount and payment-type values go into the fragment arguments under
         * these literal keys, so any code that reads them must use the same strings.
         */
        fun newInstance(
            fromOrder: Boolean,
            authToken: String?,
            orderId: Int,
            paymentAmount: Int,
            paymentType: PaymentType,
            availablePaymentTypes: List<PaymentType>,
            orderPin: String?
        ) = GooglePayFragment().withArguments(
            "FROM_ORDER" to fromOrder,
            "AUTH_TOKEN" to authToken,
            "ORDER_ID" to orderId,
            "PAYMENT_AMOUNT" to paymentAmount,
            "PAYMENT_TYPE" to paymentType,
            "AVAILABLE_PAYMENT_TYPES" to availablePaymentTypes,
            "ORDER_PIN" to orderPin,
        )
    }

    /**
     * Scoped to this fragment, so one view model instance lives as long as the fragment and
     * receives both the UI events and the payment results.
     */
    private val viewModel: GooglePayViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 911 is the request code used when launching the Google Pay sheet
        if (requestCode == 911) {
            // A result code that matches none of these branches produces no event.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // If the intent cannot be parsed into payment data, the method returns without
                    // notifying the view model.
                    val data = GooglePayResults.toPaymentData(intent) ?: return
                    viewModel.setEvent(GooglePayAction.Success(data))
                }
                // Cancelling the sheet sends no event, so the view model keeps its current state.
                Activity.RESULT_CANCELED -> {}
                // An error result is handled like a success: if parsing returns null, no event is
                // sent.
                GooglePayResults.RESULT_ERROR -> {
                    val data = GooglePayResults.toErrorData(intent) ?: return
                    viewModel.setEvent(GooglePayAction.Error(data))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Making the root clickable and focusable lets it take touches and focus itself instead of
        // passing them to views beneath the fragment.
        isClickable = true
        isFocusableInTouchMode = true
        setContent {
            // Each new uiState value causes recomposition, and Crossfade animates from the
            // previous state's content to the new one.
            val state = viewModel.uiState.collectAsState()
            LevelTravelTheme {
                val backgroundColor = colorResource(id = R.color.color_default_background)
                Scaffold(
                    topBar = {
                        PaymentAppBar(
                            onClickBack = { viewModel.setEvent(GooglePayAction.Idle) }
                        )
                    },
                    backgroundColor = backgroundColor
                ) { paddings ->
                    Crossfade(
                        state.value,
                        Modifier.padding(paddings)
                    ) { uiState ->
                        stateContent(uiState)
                    }
                }
            }
        }
    }
}
