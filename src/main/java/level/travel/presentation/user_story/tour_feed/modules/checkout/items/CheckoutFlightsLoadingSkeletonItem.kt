/*
 * A skeleton placeholder row for flights that are still loading, drawn by a Compose skeletonView.
 * The row binds a DateRangeState as its model. The composition is released either when the view
 * tree lifecycle ends or when the row is unbound, whichever comes first.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.SkeletonFlightsBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.DateRangeState

class CheckoutFlightsLoadingSkeletonItem(
    private val viewModel: DateRangeState,
) : AbstractBindableItem<SkeletonFlightsBinding>() {
    /**
     * The dispose strategy is fixed when the holder is created, so every later bind reuses it.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<SkeletonFlightsBinding> = super.createViewHolder(itemView).apply {
        binding.skeletonView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun getViewType(): Int = R.layout.item_checkout_flights_loading_skeleton

    override fun bindItem(viewHolder: BindingViewHolder<out SkeletonFlightsBinding>, position: Int) {
        viewHolder.binding.setModel(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out SkeletonFlightsBinding>) {
        super.unbind(viewHolder)
        // Called after the base unbind so that a recycled holder does not keep a live composition
        // for a row that is no longer shown.
        viewHolder.binding.skeletonView.disposeComposition()
    }
}
