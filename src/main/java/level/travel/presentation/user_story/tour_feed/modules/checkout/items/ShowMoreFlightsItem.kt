/*
 * Single-button checkout row that runs the given callback on click and keeps no state of its own.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.SingleButtonBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class ShowMoreFlightsItem(
    private val onClickShowMore: () -> Unit
) : AbstractBindableItem<SingleButtonBinding>() {
    override fun getViewType() = R.layout.item_checkout_show_more_flights

    override fun getItemSpanSize(position: Int) = position

    override fun bindItem(viewHolder: BindingViewHolder<out SingleButtonBinding>, position: Int) {
        viewHolder.binding.apply {
            // Set on every bind, replacing any listener left by the item that used this recycled
            // view before.
            button.setOnClickListener { onClickShowMore() }
        }
    }
}
