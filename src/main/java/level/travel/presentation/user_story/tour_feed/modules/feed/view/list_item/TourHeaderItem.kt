/*
 * A header row that only inflates the filtered-tours header layout.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import app.binding.BaseEmptyBinding
import level.travel.R
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

internal class TourHeaderItem : AbstractBindableItem<BaseEmptyBinding>() {

    /**
     * The layout has no bound data, so binding does nothing.
     */
    override fun bindItem(viewHolder: BindingViewHolder<out BaseEmptyBinding>, position: Int) = Unit

    override fun getItemSpanSize(position: Int): Int = position

    override fun getViewType(): Int = R.layout.item_filtered_tours_header
}
