/*
 * Shows the flights block of an order's details as one list cell by binding FlightsBlock into the
 * cell_order_details_flights layout; all display logic lives in that layout's binding expressions.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import app.binding.OrderDetailsModelBinding
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class FlightsOrderItem(private val viewModel: FlightsBlock) :
    AbstractBindableItem<OrderDetailsModelBinding>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out OrderDetailsModelBinding>,
        position: Int
    ) {
        viewHolder.binding.setViewModel(viewModel)
    }

    override fun getViewType() = R.layout.cell_order_details_flights

    /**
     * Returns its argument unchanged, as the other items do.
     */
    override fun getItemSpanSize(position: Int) = position
}
