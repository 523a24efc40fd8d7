package app.hotel.adapter

import app.binding.AbstractOrderDetailsSummaryBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_details.view_model.PriceItemViewModel

class TotalSectionItem(private val viewModel: PriceItemViewModel) : AbstractBindableItem<AbstractOrderDetailsSummaryBinding>() {

    override fun bind(viewHolder: BindingViewHolder<out AbstractOrderDetailsSummaryBinding>, position: Int) {
        viewHolder.binding.orderSummaryModel = viewModel
    }

    override val layoutId: Int
        get() = R.layout.item_total_section_cell

    /**
     * The view type equals the position, so every row gets its own type and holders never move
     * between rows.
     */
    override fun getViewType(position: Int) = position
}
