/*
 * A list row that shows a RecentFiltersViewModel in a Compose-backed filter view. The first time
 * the row is bound, it reports that recent filters became visible. Its composition is disposed
 * when the row is unbound and when the view tree's lifecycle is destroyed.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.FeedFilterBinding
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.RecentFiltersViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

internal class RecentFiltersItem(
    private val viewModel: RecentFiltersViewModel,
    private val onRecentFiltersVisible: () -> Unit,
) : AbstractBindableItem<FeedFilterBinding>() {

    /**
     * Makes onRecentFiltersVisible fire once for each item instance, however many times the row is
     * bound or rebound while scrolling.
     */
    private var filtersShown: Boolean = false

    /**
     * Compose content in the filter view lives until the view tree's lifecycle owner is destroyed,
     * not until the view is detached, so a holder can keep its composition while it is recycled.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<FeedFilterBinding> = super.createViewHolder(itemView).also { h ->
        h.binding.filterView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out FeedFilterBinding>, position: Int) {
        if (!filtersShown) {
            filtersShown = true
            onRecentFiltersVisible()
        }

        viewHolder.binding.viewModel = viewModel
    }

    override fun getItemSpanSize(position: Int): Int = position

    override fun getViewType(): Int = R.layout.item_tour_feed_recent_filters

    /**
     * Disposes the composition explicitly on unbind, because the strategy above would otherwise
     * keep it alive until the lifecycle is destroyed.
     */
    override fun unbind(viewHolder: BindingViewHolder<out FeedFilterBinding>) {
        super.unbind(viewHolder)

        viewHolder.binding.filterView.disposeComposition()
    }
}
