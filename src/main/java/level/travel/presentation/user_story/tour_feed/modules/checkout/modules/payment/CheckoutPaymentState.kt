/*
 * Models the payment section as either Idle or Loaded, where Loaded holds mutable flows that the
 * extension setters write in place. Collectors therefore see total and payment-type changes
 * without the state object being replaced.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.view_model.NavigationMarker
import payment.card.CardPaymentViewModel

sealed class CheckoutPaymentState : NavigationMarker {

    object Idle : CheckoutPaymentState()

    /**
     * The pay action arrives as a callback, so the view decides when it runs.
     */
    class Loaded(
        val paymentType: MutableStateFlow<PaymentType>,
        val total: MutableStateFlow<Int>,
        val cardViewModel: CardPaymentViewModel,
        val onClickPay: () -> Unit
    ) : CheckoutPaymentState()
}

fun CheckoutPaymentState.Loaded.setTotal(value: Int) {
    total.value = value
}

fun CheckoutPaymentState.Loaded.setPaymentType(value: PaymentType) {
    paymentType.value = value
}
