/*
 * Hosts the payment confirmation screen as a Compose view inside a fragment. The factory stores
 * the order and payment details in the fragment's arguments. The fragment's own PaymentViewModel
 * exposes a ConfirmationState stream, which the Compose tree renders through paymentStateContent,
 * crossfading between states. Once the view is started, the fragment listens to effects from a
 * PaymentAuthResultViewModel obtained through parentViewModels. It forwards those effects to the
 * payment view model as confirmation actions, and the app bar's back button is forwarded the same
 * way.
 */
package level.travel.presentation.user_story.payment.modules.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.payment.PaymentAppBar
import level.travel.presentation.components.features.payment.PaymentStateError
import level.travel.presentation.components.features.payment.PaymentStateInitial
import level.travel.presentation.components.features.payment.PaymentStatePrepare
import level.travel.presentation.components.features.payment.PaymentStateReadyNative
import level.travel.presentation.components.features.payment.PaymentStateSuccess
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthIntent
import level.travel.presentation.user_story.payment.modules.auth.PaymentAuthResultViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class PaymentFragment : ViewModelLayoutFragment() {

    companion object Factory {

        /**
         * Every input goes into the arguments bundle under a fixed string key, so code reading
         * them must use the same keys. A null token, pin or card is stored as a null entry. Each
         * value must be of a type bundleOf accepts at runtime, otherwise it throws
         * IllegalArgumentException.
         */
        fun newInstance(
            fromOrder: Boolean,
            authToken: String?,
            orderId: Int,
            paymentAmount: Int,
            paymentType: PaymentType,
            availablePaymentTypes: List<PaymentType>,
            orderPin: String?,
            card: CardDto?,
            processing: Boolean,
        ): PaymentFragment = PaymentFragment().apply {
            arguments = bundleOf(
                "FROM_ORDER" to fromOrder,
                "AUTH_TOKEN" to authToken,
                "ORDER_ID" to orderId,
                "PAYMENT_AMOUNT" to paymentAmount,
                "PAYMENT_TYPE" to paymentType,
                "AVAILABLE_PAYMENT_TYPES" to availablePaymentTypes,
                "ORDER_PIN" to orderPin,
                "CARD" to card,
                "PROCESSING" to processing,
            )
        }
    }

    private val authResultViewModelLazy = parentViewModels<PaymentAuthResultViewModel>()
    private val authResultViewModel: PaymentAuthResultViewModel by authResultViewModelLazy

    /**
     * viewModels returns a Lazy, so the PaymentViewModel is created on first access, not at
     * construction, and is scoped to this fragment.
     */
    private val viewModelLazy = viewModels<PaymentViewModel>()

    private val paymentViewModel: PaymentViewModel by viewModelLazy

    /**
     * The screen is built in Compose instead of an XML layout, and the returned ComposeView
     * becomes the fragment's root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // A clickable, focusable root consumes touches and focus, so they do not pass through to
        // views behind this screen.
        isClickable = true
        isFocusableInTouchMode = true
        setContent {
            // The screen recomposes whenever uiState emits. This collectAsState overload takes no
            // initial value, so uiState must be a StateFlow.
            val state by paymentViewModel.uiState.collectAsState()
            LevelTravelTheme {
                // The back arrow does not pop the fragment itself; it sends NavigateBack so the
                // view model decides what navigation happens.
                Scaffold(
                    topBar = {
                        PaymentAppBar(
                            onClickBack = {
                                paymentViewModel.setEvent(PaymentConfirmationAction.NavigateBack)
                            },
                        )
                    },
                    backgroundColor = colorResource(id = R.color.color_default_background),
                ) { paddingValues ->
                    Crossfade(
                        targetState = state,
                        modifier = Modifier.padding(paddingValues),
                        content = paymentStateContent,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scope belongs to the view lifecycle, so collection starts once the view is started
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEvents()
        }
    }

    /**
     * As an extension on CoroutineScope, launchIn attaches the collection to the caller's scope,
     * and this function returns at once without suspending.
     */
    private fun CoroutineScope.observeEvents() {
        authResultViewModel.effects
            .onEach {
                // Credentials maps to AuthCompleted, with its first value as the token and its
                // second as the pin. Reset is reported as Cancelled. Effects of any other type
                // match no branch and cause no action.
                when (it) {
                    is PaymentAuthIntent.Credentials -> paymentViewModel.setEvent(
                        PaymentConfirmationAction.AuthCompleted(
                            authToken = it.first,
                            orderPin = it.second,
                        )
                    )
                    is PaymentAuthIntent.Reset -> paymentViewModel.setEvent(
                        PaymentConfirmationAction.Cancelled
                    )
                }
            }
            .launchIn(this)
    }
}

/**
 * Crossfade calls this lambda as its content, so during a transition it runs for both the outgoing
 * and the incoming state.
 */
internal val paymentStateContent: @Composable (ConfirmationState) -> Unit = { state ->
    when (state) {
        is ConfirmationState.Initial -> PaymentStateInitial()
        is ConfirmationState.Loading -> PaymentStatePrepare(state.title, state.message)
        is ConfirmationState.Ready -> {
            // The arguments are positional, so they must follow the parameter order of
            // PaymentStateReadyNative exactly.
            PaymentStateReadyNative(
                state.searchType, state.paymentType, state.paymentStep,
                state.availablePaymentTypes, state.cardViewModel, state.isButtonLoading, state.isCardEnabled, state.onClickPay,
                state.onClickAnotherType, state.onClickAnotherType,
            )
        }
        is ConfirmationState.Error -> {
            // Error gets retry and switch-type callbacks, while Success receives its callbacks by
            // name. Any state that matches no branch falls to the else branch and renders nothing.
            PaymentStateError(state.throwable, state.onClickRetry, state.onClickAnotherType)
        }
        is ConfirmationState.Success -> PaymentStateSuccess(
            state.searchType, state.amount, state.cardCount, onClickSuccess = state.onClickSuccess, onClickPay = state.onClickPay
        )
        else -> Unit
    }
}
