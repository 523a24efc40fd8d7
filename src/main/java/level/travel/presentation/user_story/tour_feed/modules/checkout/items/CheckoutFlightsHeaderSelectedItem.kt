/*
 * A static header row for the selected flights section. Its layout supplies the title, so the item
 * keeps no state and its bind is empty.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.TitleBaseBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

/**
 * Header title for selected flights.
 */
class CheckoutFlightsHeaderSelectedItem : AbstractBindableItem<TitleBaseBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_flights_header_selected

    override fun bindItem(viewHolder: BindingViewHolder<out TitleBaseBinding>, position: Int) {
    }
}
