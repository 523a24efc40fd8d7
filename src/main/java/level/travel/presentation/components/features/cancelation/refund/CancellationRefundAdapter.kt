/*
 * A list row for the cancellation refund block. Each bind hands the same
 * CancellationPolicyViewModel to the data-binding layout. The layout's embedded Compose view,
 * refundView, is set up once per view holder and has its composition disposed on unbind.
 */
package level.travel.presentation.components.features.cancelation.refund

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.CancellationPolicyBinding4
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel

class CancellationRefundAdapter(
    private val viewModel: CancellationPolicyViewModel,
) : AbstractBindableItem<CancellationPolicyBinding4>() {
    override fun createViewHolder(itemView: View): BindingViewHolder<CancellationPolicyBinding4> {
        return super.createViewHolder(itemView).also {
            // This ties disposal to the view tree's lifecycle rather than to window detachment, so
            // the composition is released when that lifecycle is destroyed or when unbind disposes
            // it.
            it.binding.refundView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<out CancellationPolicyBinding4>,
        position: Int,
    ) {
        viewHolder.binding.setPolicyViewModel(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out CancellationPolicyBinding4>) {
        super.unbind(viewHolder)
        // This runs after super.unbind so that a row leaving the list releases its composition at
        // once, instead of waiting for the lifecycle end set in createViewHolder.
        viewHolder.binding.refundView.disposeComposition()
    }

    override fun getViewType(): Int = R.layout.cell_booking_refund

    override fun getItemSpanSize(position: Int): Int = position
}
