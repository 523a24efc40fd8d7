/*
 * Checkout row whose Compose-based view renders other upsales from a shared UpsalesState set
 * through data binding. The composition strategy is set once, when the holder is made, and unbind
 * disposes the composition, so a recycled holder does not keep the previous composition alive.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.AbstractOtherUpsalesBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState

class UpsalesOtherItem(
    private val viewModel: UpsalesState
) : AbstractBindableItem<AbstractOtherUpsalesBinding>() {
    override fun getViewType() = R.layout.item_checkout_upsales_other

    override fun getItemSpanSize(position: Int) = position

    override fun createViewHolder(itemView: View): BindingViewHolder<AbstractOtherUpsalesBinding> {
        val holder = super.createViewHolder(itemView)
        // Ties disposal to the view tree's lifecycle owner being destroyed instead of to window
        // detach.
        holder.binding.otherUpsalesView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        return holder
    }

    override fun bindItem(viewHolder: BindingViewHolder<out AbstractOtherUpsalesBinding>, position: Int) {
        viewHolder.binding.setUpsaleModel(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out AbstractOtherUpsalesBinding>) {
        super.unbind(viewHolder)

        // Frees the composition as soon as the row is unbound rather than waiting for that
        // lifecycle.
        viewHolder.binding.otherUpsalesView.disposeComposition()
    }
}
