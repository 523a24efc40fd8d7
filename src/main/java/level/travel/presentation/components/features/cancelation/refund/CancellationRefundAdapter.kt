package level.travel.presentation.components.features.cancelation.refund

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import databinding.CancellationPolicyBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel

class CancellationRefundAdapter(
    private val viewModel: CancellationPolicyViewModel,
) : AbstractBindableItem<CancellationPolicyBinding>() {
    override fun createViewHolder(itemView: View): BindingViewHolder<CancellationPolicyBinding> {
        return super.createViewHolder(itemView).also {
            // The composition is kept across detach and reattach while rows scroll. It is released
            // only when the view tree's lifecycle is destroyed.
            it.binding.refundView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun bindViewHolder(
        viewHolder: BindingViewHolder<out CancellationPolicyBinding>,
        position: Int,
    ) {
        // The layout binding reads banner state through this view model.
        viewHolder.binding.policyViewModel = viewModel
    }

    override fun unbindViewHolder(viewHolder: BindingViewHolder<out CancellationPolicyBinding>) {
        super.unbindViewHolder(viewHolder)
        // The composition is released explicitly on unbind, so a recycled row recomposes on its
        // next bind.
        viewHolder.binding.refundView.disposeComposition()
    }

    override fun getLayoutRes(): Int = R.layout.cell_booking_refund

    override fun getType(position: Int): Int = position
}
