/*
 * Row item for the order total section. It binds a PriceItemViewModel as the summary model of the
 * item_total_section_cell layout, keeps no state beyond that model and adds no listeners.
 */
package app.hotel.adapter

import app.binding.AbstractOrderDetailsSummaryBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_details.view_model.PriceItemViewModel

class TotalSectionItem(private val viewModel: PriceItemViewModel) : AbstractBindableItem<AbstractOrderDetailsSummaryBinding>() {

    override fun bindItem(viewHolder: BindingViewHolder<out AbstractOrderDetailsSummaryBinding>, position: Int) {
        viewHolder.binding.setOrderSummaryModel(viewModel)
    }

    override fun getViewType() = R.layout.item_total_section_cell
}
