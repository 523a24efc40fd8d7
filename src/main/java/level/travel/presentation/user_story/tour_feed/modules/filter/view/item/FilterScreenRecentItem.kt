/*
 * Hands a RecentFiltersController to the recent-filters row layout through data binding. The item
 * sets no listeners and no stable id of its own.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.binding.FilterBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.RecentFiltersController

class FilterScreenRecentItem(
    private val viewModel: RecentFiltersController
) : AbstractBindableItem<FilterBinding2>() {

    override fun bindItem(viewHolder: BindingViewHolder<out FilterBinding2>, position: Int) {
        viewHolder.binding.viewModel = viewModel
    }

    override fun getViewType() = R.layout.item_tour_feed_filter_screen_recent
}
