/*
 * A hotel search entry row that carries no data and only forwards a tap on the whole row to
 * onSelected.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import android.view.View
import app.ui.list.AbstractItem
import app.ui.list.SearchHotelViewHolder
import level.travel.R

class FilterSearchHotelItem(
    private val onSelected: () -> Unit
) : AbstractItem<SearchHotelViewHolder>() {

    override fun bindItem(viewHolder: SearchHotelViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener {
            onSelected.invoke()
        }
    }

    /**
     * Returning the full span count makes the row take a whole line in a grid.
     */
    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun createViewHolder(itemView: View) = SearchHotelViewHolder(itemView)

    override fun getViewType() = R.layout.item_tour_feed_filter_search_hotel
}
