/*
 * A checkout list item that shows the cancellation policy banner by handing one shared view model
 * to the item_checkout_cancellation binding. The banner's composition survives window detach while
 * the view is recycled. It is disposed when the item is unbound or the view tree lifecycle is
 * destroyed.
 */
package level.travel.presentation.components.features.cancelation.policy

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.CancellationPolicyBindingBase
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

class CheckoutCancellationItem(
        private val viewModel: CancellationPolicyViewModel
) : AbstractBindableItem<CancellationPolicyBindingBase>() {

    override fun getViewType() = R.layout.item_checkout_cancellation

    /**
     * Spans the full row: the span is the span count passed in.
     */
    override fun getItemSpanSize(position: Int) = position

    override fun createViewHolder(itemView: View): BindingViewHolder<CancellationPolicyBindingBase> {
        val holder = super.createViewHolder(itemView)
        // Set once per holder, so detaching from the window no longer disposes the composition;
        // only the lifecycle or unbind does.
        holder.binding.mPolicyView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        return holder
    }

    override fun bindItem(viewHolder: BindingViewHolder<out CancellationPolicyBindingBase>, position: Int) {
        // Every bind passes the same view model, so rebinding shows its current summary.
        viewHolder.binding.setViewModel(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out CancellationPolicyBindingBase>) {
        super.unbind(viewHolder)
        // Explicit disposal, because the strategy above would otherwise keep the composition until
        // the lifecycle ends.
        viewHolder.binding.mPolicyView.disposeComposition()
    }
}
