/*
 * Shows the ski-lift distance filter as a single-choice row over viewHolder.linearSkiLift. It
 * sends the picked SkiDistanceFilterPlainObject, or null, to onSelected.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.ui.list.AbstractItem
import android.view.View
import level.travel.R
import level.travel.model.plain_object.SkiDistanceFilterPlainObject
import level.travel.presentation.components.LineSelectorHelper
import app.viewholder.LinearSkiLiftDistanceHolder

class FilterSkiLiftDistanceItem(
    private val items: List<SkiDistanceFilterPlainObject>,
    private val onSelected: (SkiDistanceFilterPlainObject?) -> Unit
) : AbstractItem<LinearSkiLiftDistanceHolder>() {

    // region Android

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_ski_lift_distance

    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun createViewHolder(itemView: View): LinearSkiLiftDistanceHolder {
        return LinearSkiLiftDistanceHolder(itemView)
    }

    /**
     * Row positions index into items, and a position with no item or with disabled set cannot be
     * picked. A selection outside items reports null. select receives the first selected index, or
     * -1 if there is none.
     */
    override fun bindItem(viewHolder: LinearSkiLiftDistanceHolder, position: Int) {
        LineSelectorHelper(
            viewHolder.linearSkiLift,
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
