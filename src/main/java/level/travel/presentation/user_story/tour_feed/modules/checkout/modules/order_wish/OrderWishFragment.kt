/*
 * Hosts the order-wishes checkout step as a Compose screen that draws whatever
 * OrderWishViewModel's uiState holds and turns each user action into an OrderWishEvent. The wishes
 * DTO arrives in the fragment arguments and is sent to the view model only on first creation. A
 * SubmitEffect from the view model passes the chosen wishes to CheckoutViewModel. A failed or
 * rotten result on the checkout's actualizeFlow sends CloseEvent. Back presses on a join-tour or
 * additional-wish sub-page return to the wish list instead of leaving.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.order_wish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.model.result.ResultState
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.checkout.order_wish.AdditionalWishPage
import level.travel.presentation.components.features.checkout.order_wish.JoinTourWishPage
import level.travel.presentation.components.features.checkout.order_wish.OrderWishesPage
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.util.theme.LevelTravelTheme

class OrderWishFragment : ViewModelLayoutFragment(), BackPressHandler {

    private val checkoutViewModel by parentViewModels<CheckoutViewModel>()
    /**
     * Fragment-scoped model; supplies the uiState rendered here and the effectFlow observed in
     * observeEvents.
     */
    private val orderWishViewModel by viewModels<OrderWishViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // A clickable root consumes touches, so taps on empty areas are not passed to views
            // underneath.
            isClickable = true
            isFocusableInTouchMode = true
            setContent {
                LevelTravelTheme {
                    val uiState by orderWishViewModel.uiState.collectAsState()
                    // The state is copied into a local val so the is-branches can smart-cast it.
                    // Sub-page submits decide the checked flag from the edited wish. A join-tour
                    // wish counts as checked when its type is non-null. An additional wish counts
                    // as checked when its value is non-empty, so a submitted value of "" unchecks
                    // it.
                    when (val state = uiState) {
                        // Shown until InitializeEvent or RestoreEvent leads the view model to a
                        // loaded state.
                        OrderWishState.InitialState -> Surface {}
                        is OrderWishState.WishesLoadedState -> OrderWishesPage(
                            state = state.state,
                            onClickBack = { orderWishViewModel.setEvent(OrderWishEvent.CloseEvent) },
                            onCheckedWish = { wish, checked -> orderWishViewModel.setEvent(OrderWishEvent.WishChecked(wish, checked)) },
                            onClickJoinTour = { orderWishViewModel.setEvent(OrderWishEvent.JoinTourClick(it)) },
                            onClickAdditionalWish = { orderWishViewModel.setEvent(OrderWishEvent.AdditionalWishClick(it)) },
                            onClickSubmit = { orderWishViewModel.setEvent(OrderWishEvent.SubmitEvent) }
                        )
                        is OrderWishState.JoinTourState -> JoinTourWishPage(
                            wish = state.wish,
                            onClickBack = { orderWishViewModel.setEvent(OrderWishEvent.BackToWishes) },
                            onClickSubmit = { orderWishViewModel.setEvent(OrderWishEvent.WishChecked(it, it.type != null)) }
                        )
                        is OrderWishState.AdditionalWishesState -> AdditionalWishPage(
                            wish = state.wish,
                            onClickBack = { orderWishViewModel.setEvent(OrderWishEvent.BackToWishes) },
                            onClickSubmit = { orderWishViewModel.setEvent(OrderWishEvent.WishChecked(it, !it.value.isNullOrEmpty())) }
                        )
                    }
                }
            }
        }
        return composeView
    }

    override fun onBackPressed(): Boolean {
        // Returning true tells the host that the press was consumed. The list and initial states
        // return false, so the host applies its default back handling.
        return when (orderWishViewModel.uiState.value) {
            is OrderWishState.JoinTourState -> {
                orderWishViewModel.setEvent(OrderWishEvent.BackToWishes)
                true
            }
            is OrderWishState.AdditionalWishesState -> {
                orderWishViewModel.setEvent(OrderWishEvent.BackToWishes)
                true
            }
            else -> false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // A recreated fragment sends RestoreEvent and does not re-send the argument DTO.
        if (savedInstanceState != null) {
            orderWishViewModel.setEvent(OrderWishEvent.RestoreEvent)
        } else if (arguments.containsKey(FLAG_ORDER_WISH)) {
            // newInstance(null) still stores the key, so containsKey is true and this sends
            // InitializeEvent(null).
            orderWishViewModel.setEvent(OrderWishEvent.InitializeEvent(arguments.getParcelable(FLAG_ORDER_WISH)))
        }
    }

    override fun onResume() {
        // The decor fits system windows only while this page is resumed. onPause switches it back
        // to false.
        updateSystemBars(calc = true)
        super.onResume()
    }

    override fun onPause() {
        updateSystemBars(calc = false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flows are collected in the view lifecycle's scope, so they are cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeBroadcast(scope = this)
            observeEvents(scope = this)
        }
    }

    // Toggles whether the window decor fits the system windows, once the view is laid out
    private fun updateSystemBars(calc: Boolean) {
        // post runs after the current message. If the view is null, nothing is posted.
        view?.post {
            activity?.window?.apply { WindowCompat.setDecorFitsSystemWindows(this, calc) }
        }
    }


    private fun observeEvents(scope: CoroutineScope) {
        orderWishViewModel.effectFlow.onEach { effect ->
            when (effect) {
                is OrderWishEffect.SubmitEffect -> {
                    // Submitted wishes are handed to the checkout view model, which closes this
                    // page.
                    checkoutViewModel.applyWishes(effect.orderWishes)
                }
            }
        }.launchIn(scope)
    }

    private fun observeBroadcast(scope: CoroutineScope) {
        // A failure always closes the page, a success closes it only when its data is rotten, and
        // loading is ignored.
        checkoutViewModel.actualizeFlow.onEach { status ->
            when (status) {
                is ResultState.Failure -> {
                    orderWishViewModel.setEvent(OrderWishEvent.CloseEvent)
                }
                is ResultState.Loading -> {

                }
                is ResultState.Success -> {
                    if (status.data.isRotten) {
                        orderWishViewModel.setEvent(OrderWishEvent.CloseEvent)
                    }
                }
            }
        }.launchIn(scope)
    }

    companion object {

        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private const val FLAG_ORDER_WISH = "ORDER_WISH"

        fun newInstance(dto: OrderWishesDto?) = OrderWishFragment().apply {
            arguments = bundleOf(FLAG_ORDER_WISH to dto)
        }
    }
}
