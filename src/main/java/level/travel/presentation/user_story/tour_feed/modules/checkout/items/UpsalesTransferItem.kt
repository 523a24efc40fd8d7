/*
 * Checkout row hosting a Compose-based transfer upsale view, bound to a shared UpsalesState. The
 * holder sets its disposal strategy once on creation, and unbinding disposes the composition so a
 * reused holder starts fresh.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.TransferUpsaleBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState

class UpsalesTransferItem(
    private val viewModel: UpsalesState
) : AbstractBindableItem<TransferUpsaleBinding>() {
    override fun getViewType() = R.layout.item_checkout_upsales_transfer

    override fun getItemSpanSize(position: Int) = position

    override fun createViewHolder(itemView: View): BindingViewHolder<TransferUpsaleBinding> {
        val holder = super.createViewHolder(itemView)
        // Disposal follows destruction of the view tree's lifecycle owner, not detachment from the
        // window.
        holder.binding.upsaleView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        return holder
    }

    override fun bindItem(viewHolder: BindingViewHolder<out TransferUpsaleBinding>, position: Int) {
        viewHolder.binding.setTransferUpsale(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out TransferUpsaleBinding>) {
        super.unbind(viewHolder)

        // Explicit disposal on unbind, so recycling does not leave the old composition running.
        viewHolder.binding.upsaleView.disposeComposition()
    }
}
