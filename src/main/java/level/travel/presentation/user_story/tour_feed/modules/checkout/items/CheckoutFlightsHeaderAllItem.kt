/*
 * A header row over the full flights list. All of its content comes from the
 * CheckoutFlightsHeaderAllViewModel given at construction, and that model is handed to the binding
 * on every bind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.AbstractCheckoutFlightsHeaderBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutFlightsHeaderAllViewModel

/**
 * Header title for all flights.
 */
class CheckoutFlightsHeaderAllItem(private val allViewModel: CheckoutFlightsHeaderAllViewModel) : AbstractBindableItem<AbstractCheckoutFlightsHeaderBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_flights_header_all

    override fun bindItem(viewHolder: BindingViewHolder<out AbstractCheckoutFlightsHeaderBinding>, position: Int) {
        viewHolder.binding.setFlightsHeaderModel(allViewModel)
    }
}
