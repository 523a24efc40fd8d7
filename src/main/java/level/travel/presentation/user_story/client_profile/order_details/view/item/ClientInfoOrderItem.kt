/*
 * Shows a client's contact details as one list cell: it binds the given ClientContactInfo into the
 * cell_order_details_client_info layout through its data binding and does no other work.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import app.binding.AbstractOrderDetailsClientBinding
import level.travel.R
import level.travel.presentation.user_story.client_profile.order_details.view_model.ClientContactInfo
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class ClientInfoOrderItem(private val viewModel: ClientContactInfo) :
    AbstractBindableItem<AbstractOrderDetailsClientBinding>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out AbstractOrderDetailsClientBinding>,
        position: Int
    ) {
        // The layout's binding expressions read from this model, and nothing else is set on the
        // views.
        viewHolder.binding.setOrderDetailsModel(viewModel)
    }

    override fun getViewType() = R.layout.cell_order_details_client_info

    /**
     * The span is the span count passed in, as in the other items.
     */
    override fun getItemSpanSize(position: Int) = position
}
