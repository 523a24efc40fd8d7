/*
 * A static header row for the low-cost flights section. The layout carries the text, so the item
 * holds no state and binds nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.SingleTextBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

/**
 * Header title for low cost flights.
 */
class CheckoutFlightsHeaderLowCostItem : AbstractBindableItem<SingleTextBinding2>() {
    override fun getViewType(): Int = R.layout.item_checkout_flights_header_low_cost

    override fun bindItem(viewHolder: BindingViewHolder<out SingleTextBinding2>, position: Int) {
    }
}
