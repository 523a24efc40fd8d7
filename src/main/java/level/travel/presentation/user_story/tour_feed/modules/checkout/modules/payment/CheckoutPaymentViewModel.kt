/*
 * Drives the checkout payment section, which starts Idle until initialize builds a Loaded state
 * whose flows are seeded from cached fields. The setters update both the cache and any Loaded
 * flows, so values set before initialize are still applied. Clicking Pay emits a card effect only
 * when the card form validates.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.payment

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.view_model.BaseViewModel
import payment.card.CardPaymentViewModel

class CheckoutPaymentViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<CheckoutPaymentEvent, CheckoutPaymentState, PaymentEffect>() {

    /**
     * These fields hold the latest values while the state is Idle, so they survive until
     * initialize seeds the flows from them.
     */
    private var total = 0
    private var paymentType = PaymentType.CARD
    private val cardViewModel = CardPaymentViewModel()

    override fun createInitialState(): CheckoutPaymentState = CheckoutPaymentState.Idle

    fun initialize() {
        updateState {
            CheckoutPaymentState.Loaded(
                paymentType = MutableStateFlow(paymentType),
                total = MutableStateFlow(total),
                cardViewModel = cardViewModel,
                onClickPay = {
                    // the payment effect is only sent for valid card data
                    if (cardViewModel.buildCardDetails().isValid()) {
                        // Card fields are read from the card view model at click time, not when
                        // the state is built.
                        val card = CardDto(
                            number = cardViewModel.number,
                            cvv = cardViewModel.cvv,
                            expDate = cardViewModel.expiration
                        )
                        setEffect { PaymentEffect.PayCard(card) }
                    }
                }
            )
        }
        // Runs after the new state is set, so each initialize starts from cleared card input.
        reloadCard()
    }

    fun reloadCard() {
        cardViewModel.clear()
    }

    fun setPaymentFromBooking(booking: BookingDto) {
        setPaymentType(booking.paymentType)
    }

    fun setPaymentType(paymentType: PaymentType) {
        this.paymentType = paymentType
        (state as? CheckoutPaymentState.Loaded)?.setPaymentType(this.paymentType)
    }

    fun setTotal(total: Int) {
        this.total = total
        (state as? CheckoutPaymentState.Loaded)?.setTotal(this.total)
    }

    override fun handleEvent(event: CheckoutPaymentEvent) {
        // no events to handle
    }
}
