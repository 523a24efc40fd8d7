/*
 * Builds the list for the payment-method screen: setup turns the order's payment methods into one
 * selection card plus a proceed button in adapter, and keeps the enabled types for paymentTypes.
 * Results leave through the callbacks. onMessage and onContinue are handed to the card when setup
 * runs, while onPaymentSelected is read only when the button is tapped, so the first two must be
 * assigned before setup is called.
 */
package level.travel.presentation.user_story.payment.modules.payment_methods.view_model

import buttonitems.ButtonItem
import app.ui.list.CardItems
import level.travel.R
import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.PaymentType
import level.travel.model.enums.getToSelect
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.BookingPaymentItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState

class PaymentMethodsScreenViewModel(
    private val resources: ResourceProvider
) {
    val adapter = CardItems(1)

    val paymentTypes: List<PaymentType> get() = fetchPaymentTypes

    private var fetchPaymentTypes: List<PaymentType> = emptyList()

    var onMessage: ((error: String) -> Unit)? = null
    var onPaymentSelected: ((selectedIndex: Int, paymentType: PaymentType) -> Unit)? = null
    var onContinue: (() -> Unit)? = null

    fun setup(paymentMethods: List<OrderPaymentMethodDto>, isSavedCardEnabled: Boolean) {
        // paymentTypes keeps only enabled methods, while the card state below gets the full,
        // unfiltered list.
        val enabledPaymentMethods = paymentMethods.filter { it.enable }
        fetchPaymentTypes = enabledPaymentMethods.map { it.type }
        val toSelect = paymentMethods.getToSelect()
        // With nothing to select, setup adds no items, but paymentTypes has already been updated.
        if (toSelect.none()) return
        val bookingPaymentItem = BookingPaymentItem(
            paymentViewModel = PaymentMethodsState(
                toSelect,
                paymentMethods,
                isSavedCardEnabled
            ),
            linkClickListener = onMessage,
            dalraVelClickListener = onContinue
        )
        adapter.add(bookingPaymentItem)
        adapter.add(
            ButtonItem(resources.getString(R.string.additional_services_proceed_to_payment_action)) {
                // The pair comes back as type then index and is passed on in the opposite order.
                val (paymentType, selectedIndex) = bookingPaymentItem.getSelectedPaymentWithIndex()
                onPaymentSelected?.invoke(selectedIndex, paymentType)
            }
        )
    }
}
