/*
 * Shows the checkout payment step as a Compose screen and links the checkout view model, obtained
 * through parentViewModels, with a payment view model scoped to this fragment. Data flows from
 * checkout into payment: the value 3 triggers initialize, a LoadingState copies the booking in, an
 * IdleState reloads the card, and each order with a found payment method sets type and total. The
 * payment model's uiState drives the screen. Its PayCard effect flows back as a selected card
 * followed by a pay request. LiveData observers are bound to the view lifecycle, and flow
 * collectors run inside launchWhenStarted.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.PaymentType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.payment.PaymentStateInitial
import level.travel.presentation.components.features.payment.PaymentStateReadyNative
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.IdleState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.LoadingState
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.findPaymentMethod
import level.travel.presentation.util.extensions.hideKeyboard
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Has no XML layout; the whole view is the ComposeView built in onCreateView.
 */
internal class CheckoutPaymentFragment : ViewModelLayoutFragment() {

   private val checkoutViewModelDelegate by parentViewModels<CheckoutViewModel>()
   /**
    * viewModels scopes this instance to the fragment itself, unlike the checkout model above.
    */
   private val paymentViewModelDelegate by viewModels<CheckoutPaymentViewModel>()

   private fun observePageProgress() {
      // Only the value 3 initializes the payment model; other values are ignored. Because LiveData
      // redelivers its current value to a new observer, a recreated view runs initialize again if
      // the value is still 3.
      checkoutViewModelDelegate.packageIdLiveData.observe(viewLifecycleOwner, { page ->
         if (page == 3) {
            paymentViewModelDelegate.initialize()
         }
      })
   }

   private fun observeBroadcast() {
      // Only LoadingState and IdleState are handled; any other navigation state falls through the
      // when and is ignored.
      checkoutViewModelDelegate.navigationEvents.observe(
         viewLifecycleOwner,
         { state ->
            when (state) {
               is LoadingState -> {
                  // With no booking the LoadingState is dropped and the payment model stays
                  // unchanged.
                  val booking = checkoutViewModelDelegate.booking ?: return@observe
                  paymentViewModelDelegate.setPaymentFromBooking(booking)
               }
               is IdleState -> {
                  paymentViewModelDelegate.reloadCard()
               }
            }
         }
      )
   }

   /**
    * The collector is launched as a child of the receiver scope, so inside launchWhenStarted it
    * pauses while the view is below STARTED.
    */
   private fun CoroutineScope.observeOrder() {
      checkoutViewModelDelegate.orderFlow
         .onEach { dto ->
            if (dto == null) {
               return@onEach
            }

            // A null order, or one whose findPaymentMethod returns null, is skipped, so type and
            // total keep their previous values.
            val paymentMethod = dto.findPaymentMethod() ?: return@onEach
            paymentViewModelDelegate.setPaymentType(dto.paymentType)
            // The total comes from the found method's amount, not from a field of the order.
            paymentViewModelDelegate.setTotal(paymentMethod.amount)
         }
         .launchIn(this)
   }

   private fun CoroutineScope.observeEvents() {
      paymentViewModelDelegate.effectFlow
         .onEach { effect ->
            when (effect) {
               is PaymentEffect.PayCard -> {
                  // If the fragment is detached, activity is null and hiding the keyboard is
                  // skipped.
                  activity?.hideKeyboard()

                  // The card is handed over before processToPay, so the pay request runs after the
                  // checkout model has the chosen card.
                  checkoutViewModelDelegate.setSelectedCard(effect.card)
                  checkoutViewModelDelegate.processToPay()
               }
            }
         }
         .launchIn(this)
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      return ComposeView(requireContext()).apply {
         // A clickable root consumes touches on empty areas, so they do not reach views behind
         // this fragment.
         isClickable = true
         isFocusableInTouchMode = true
         setContent {
            LevelTravelTheme {
               Scaffold(backgroundColor = colorResource(id = R.color.color_default_background)) { padding ->
                  val state by paymentViewModelDelegate.uiState.collectAsState()
                  // Crossfade animates whenever uiState emits a new state, for example from Idle
                  // to Loaded.
                  Crossfade(targetState = state, modifier = Modifier.padding(padding)) { uiState ->
                     when (uiState) {
                        is CheckoutPaymentState.Idle -> PaymentStateInitial()
                        is CheckoutPaymentState.Loaded -> {
                           // Loaded carries its own flows for type and total, so changes to them
                           // recompose only this branch.
                           val paymentType by uiState.paymentType.collectAsState()
                           val total by uiState.total.collectAsState()
                           val order by checkoutViewModelDelegate.orderFlow.collectAsState()
                           // Only methods with both enable and enableForToggle set are offered.
                           // For example, CARD with both flags and MIR_CASHBACK with only enable
                           // give [CARD], and a null order or method list gives an empty list.
                           val paymentTypes =
                              order?.paymentMethods?.filter { it.enable && it.enableForToggle }
                                 ?.map(OrderPaymentMethodDto::type) ?: emptyList()
                           // Falls back to PACKAGE while the order is still null.
                           val searchType = order?.searchType ?: SearchType.PACKAGE
                           // The arguments after onClickPay are positional: null, then the lambda
                           // that switches the checkout model to the other payment type.
                           PaymentStateReadyNative(
                              searchType = searchType,
                              paymentType = paymentType,
                              paymentAmount = total,
                              availablePaymentTypes = paymentTypes,
                              cardViewModel = uiState.cardViewModel,
                              isButtonLoading = MutableStateFlow(false),
                              isShowKeyboard = true,
                              onClickPay = uiState.onClickPay,
                              null,
                              // The note offers the other card type: MIR cashback for a Mir card, plain card otherwise.
                              { checkoutViewModelDelegate.processToPaymentTypes(if (paymentType == PaymentType.MIR_CASHBACK) PaymentType.CARD else PaymentType.MIR_CASHBACK) }
                           )
                        }
                     }
                  }
               }
            }
         }
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // These register once per created view and stop with viewLifecycleOwner.
      observePageProgress()
      observeBroadcast()

      viewLifecycleOwner.lifecycleScope.launchWhenStarted {
         observeOrder()
         observeEvents()
      }
   }

   companion object Factory {
      /**
       * Takes no arguments, so the fragment is created without a Bundle.
       */
      fun create() = CheckoutPaymentFragment()
   }
}
