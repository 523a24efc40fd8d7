package cards

import app.binding.TooltipBinding5
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.components.features.tooltip.view_model.PriceLineItem

/**
 * One price line of the order details tooltip: its title and formatted amount.
 */
class PriceCardItem(private val item: PriceLineItem) : AbstractBindableItem<TooltipBinding5>() {

    override fun getViewType() = R.layout.item_tooltip_order_details

    override fun bindItem(viewHolder: BindingViewHolder<out TooltipBinding5>, position: Int) {
        viewHolder.binding.setModel(item)
    }
}
