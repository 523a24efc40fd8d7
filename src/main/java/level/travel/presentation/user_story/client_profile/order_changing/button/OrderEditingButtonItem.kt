/*
 * Defines a list row that hosts the Compose-based editing button for one order. Creating the
 * holder sets when its composition is disposed; binding points the button's click at the callback,
 * passing this item's order; unbinding disposes the composition right away.
 */
package level.travel.presentation.user_story.client_profile.order_changing.button

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.OrderEditingButtonBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.dto.client.ClientOrderDto

class OrderEditingButtonItem(
    private val order: ClientOrderDto,
    private val callback: (ClientOrderDto) -> Unit,
) : AbstractBindableItem<OrderEditingButtonBinding>() {

    override fun createViewHolder(itemView: View): BindingViewHolder<OrderEditingButtonBinding> {
        val viewHolder = super.createViewHolder(itemView)

        val composeView = viewHolder.binding.mButtonView
        // Rows in a RecyclerView detach and reattach while scrolling, so the composition is tied
        // to the view tree lifecycle instead of being dropped on every detach.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        return viewHolder
    }

    override fun bindItem(viewHolder: BindingViewHolder<out OrderEditingButtonBinding>, position: Int) {
        val binding = viewHolder.binding

        // Each bind replaces the handler, so a recycled view reports the order of the item bound
        // last.
        binding.mButtonView.onClick = {
            callback(order)
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out OrderEditingButtonBinding>) {
        super.unbind(viewHolder)

        // Frees the composition as soon as the row is unbound, without waiting for the lifecycle
        // to end.
        viewHolder.binding.mButtonView.disposeComposition()
    }

    /**
     * Spans the full row: the span is the span count passed in.
     */
    override fun getItemSpanSize(position: Int): Int {
        return position
    }

    override fun getViewType(): Int {
        // The layout resource id also serves as the view type.
        return R.layout.item_order_details_editing_button
    }

}
