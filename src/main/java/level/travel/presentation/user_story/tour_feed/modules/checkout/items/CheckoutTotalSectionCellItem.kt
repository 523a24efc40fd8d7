/*
 * A cell in the total price section. It shows a single PriceItem, given at construction, which is
 * passed to the binding as its model on each bind so the layout can display that price line.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CheckoutSummaryBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PriceItem

/**
 * Price cell of the total price section.
 */
class CheckoutTotalSectionCellItem(
    private val viewModel: PriceItem,
) : AbstractBindableItem<CheckoutSummaryBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_total_section_cell

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutSummaryBinding>, position: Int) {
        viewHolder.binding.setModel(viewModel)
    }
}
