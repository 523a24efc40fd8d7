/*
 * A flights loading row whose progressBar is a Compose view. The composition is tied to the view
 * tree lifecycle when the holder is created and is also disposed explicitly on unbind. On bind,
 * the FlightsProgressState is passed to the binding.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.FlightsLoadingBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsProgressState

class CheckoutFlightsLoadingProgressItem(
    private val viewModel: FlightsProgressState,
) : AbstractBindableItem<FlightsLoadingBinding>() {
    /**
     * The strategy is set once per holder, not on each bind, because holders are reused across
     * items.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<FlightsLoadingBinding> = super.createViewHolder(itemView).apply {
        binding.progressBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun getViewType(): Int = R.layout.item_checkout_flights_loading_progress

    override fun bindItem(viewHolder: BindingViewHolder<out FlightsLoadingBinding>, position: Int) {
        viewHolder.binding.setCheckoutModel(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out FlightsLoadingBinding>) {
        super.unbind(viewHolder)
        // This runs after super.unbind and frees the composition as soon as the row is recycled,
        // rather than waiting for the view tree's lifecycle to be destroyed.
        viewHolder.binding.progressBar.disposeComposition()
    }
}
