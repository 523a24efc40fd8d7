/*
 * Shows the line filter as a single-choice row and passes the picked LineFilterPlainObject back
 * through onSelected. LineSelectorHelper maps row positions to indices in items.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.ui.list.AbstractItem
import android.view.View
import level.travel.R
import level.travel.model.plain_object.LineFilterPlainObject
import level.travel.presentation.components.LineSelectorHelper
import app.viewholder.LinearLineSelectorHolder

class FilterLineItem(
    private val items: List<LineFilterPlainObject>,
    private val onSelected: (LineFilterPlainObject?) -> Unit
) : AbstractItem<LinearLineSelectorHolder>() {

    // region Android

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_line

    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun createViewHolder(itemView: View): LinearLineSelectorHolder {
        return LinearLineSelectorHolder(itemView)
    }

    /**
     * An index outside items counts as disabled and reports null. select gets the first selected
     * index, or -1 when none is selected. Example: with two items where the second is disabled,
     * index 1 and index 5 are both disabled.
     */
    override fun bindItem(viewHolder: LinearLineSelectorHolder, position: Int) {
        LineSelectorHelper(
            viewHolder.linearLine,
            isItemEnabled = { index: Int ->
                val item = items.getOrNull(index)
                item != null && !item.disabled
            }, onItemSelected = { index ->
                onSelected(items.getOrNull(index))
            }
        ).select(items.indexOfFirst { it.selected })
    }

    // endregion Android

}
