/*
 * Holds the payment type selection for a list. setSelection stores the chosen PaymentTypeItem and
 * publishes it as the only entry through ContentState.updateItems.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import level.travel.model.enums.PaymentType
import level.travel.presentation.components.ListItem
import app.ui.list.ContentState

/**
 * Payment type selection.
 */
class CheckoutPaymentTypeItem : ContentState(), ListItem<Pair<PaymentType, Int>> {
    private var selection: PaymentTypeItem? = null

    fun setSelection(selection: PaymentTypeItem) {
        this.selection = selection
        // Each call replaces the whole item list with just this selection.
        updateItems(listOf(selection), true)
    }
}
