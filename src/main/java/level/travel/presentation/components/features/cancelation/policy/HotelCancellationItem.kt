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

    override fun getLayoutId() = R.layout.item_hotel_details_cancellation

    /**
     * Using the position as view type means every position reports its own type.
     */
    override fun getItemViewType(position: Int) = position

    override fun createViewHolder(itemView: View): BindingViewHolder<CancellationPolicyBinding2> {
        val holder = super.createViewHolder(itemView)
        // Survives detach and reattach during scrolling. Disposal happens when the view tree
        // lifecycle is destroyed or when the holder is recycled.
        holder.binding.policyView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        return holder
    }

    override fun bindViewHolder(viewHolder: BindingViewHolder<out CancellationPolicyBinding2>, position: Int) {
        viewHolder.binding.viewModel = viewModel
    }

    override fun recycleViewHolder(viewHolder: BindingViewHolder<out CancellationPolicyBinding2>) {
        super.recycleViewHolder(viewHolder)
        // Recycling does not end the view tree lifecycle, so the composition is disposed
        // explicitly.
        viewHolder.binding.policyView.disposeComposition()
    }
}
