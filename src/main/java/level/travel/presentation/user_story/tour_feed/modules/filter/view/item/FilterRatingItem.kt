/*
 * Shows the rating filter as a single-choice row aligned with LineSelectorHelper.Gravity.END. It
 * passes the picked RatingFilterPlainObject, or null, to onSelected.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view.item

import app.ui.list.AbstractItem
import android.view.View
import level.travel.R
import level.travel.model.plain_object.RatingFilterPlainObject
import level.travel.presentation.components.LineSelectorHelper
import app.viewholder.LinearRatingSelectorHolder

class FilterRatingItem(
    private val items: List<RatingFilterPlainObject>,
    private val onSelected: (RatingFilterPlainObject?) -> Unit
) : AbstractItem<LinearRatingSelectorHolder>() {

    // region Android

    override fun getViewType(): Int = R.layout.item_tour_feed_filter_rating

    override fun getItemSpanSize(spanCount: Int): Int = spanCount

    override fun createViewHolder(itemView: View): LinearRatingSelectorHolder {
        return LinearRatingSelectorHolder(itemView)
    }

    override fun bindItem(viewHolder: LinearRatingSelectorHolder, position: Int) {
        // The arguments are positional here: the enabled check comes before the selection
        // callback, as in the named calls of the line and ski-lift items.
        LineSelectorHelper(
            viewHolder.linearRating,
            LineSelectorHelper.Gravity.END,
            { index: Int ->
                val item = items.getOrNull(index)
                // An index past the end of items gives null, so it counts as disabled. select gets
                // -1 when no rating is selected.
                item != null && !item.disabled
            }, { index ->
                onSelected(items.getOrNull(index))
            }
        ).select(items.indexOfFirst { it.selected })
    }

    // endregion Android

}
