/*
 * A hotel details list item that shows the cancellation policy banner via the
 * item_hotel_details_cancellation binding and one shared view model. Its composition is kept
 * across window detach during recycling. It is released on unbind or when the view tree lifecycle
 * is destroyed.
 */
package level.travel.presentation.components.features.cancelation.policy

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.CancellationPolicyBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class HotelCancellationItem(
    private val viewModel: CancellationPolicyViewModel
) : AbstractBindableItem<CancellationPolicyBinding2>() {

    override fun getViewType() = R.layout.item_hotel_details_cancellation

    /**
     * Spans the full row: the span is the span count passed in.
     */
    override fun getItemSpanSize(position: Int) = position

    override fun createViewHolder(itemView: View): BindingViewHolder<CancellationPolicyBinding2> {
        val holder = super.createViewHolder(itemView)
        // Makes the composition outlive window detach; disposal happens on lifecycle destruction
        // or in unbind.
        holder.binding.policyView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        return holder
    }

    override fun bindItem(viewHolder: BindingViewHolder<out CancellationPolicyBinding2>, position: Int) {
        // The same view model is handed over on each bind, whatever the position.
        viewHolder.binding.setViewModel(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out CancellationPolicyBinding2>) {
        super.unbind(viewHolder)
        // Frees the composition now rather than waiting for the lifecycle to be destroyed.
        viewHolder.binding.policyView.disposeComposition()
    }
}
