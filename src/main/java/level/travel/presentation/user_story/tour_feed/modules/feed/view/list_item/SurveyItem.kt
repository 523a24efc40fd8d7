/*
 * A survey row whose button calls navigateToSurvey.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.view.View
import level.travel.R
import app.ui.list.AbstractItem

internal class SurveyItem(
    private val navigateToSurvey: () -> Unit,
) : AbstractItem<SurveyViewHolder>() {

    override fun bindItem(viewHolder: SurveyViewHolder, position: Int) {
        // Each bind replaces the button's listener, so a recycled holder always navigates for the
        // item bound to it last.
        viewHolder.button.setOnClickListener(::onClick)
    }

    override fun createViewHolder(itemView: View) = SurveyViewHolder(itemView)

    override fun getViewType(): Int = R.layout.item_survey

    override fun getItemSpanSize(position: Int): Int = position

    /**
     * The View parameter is required only so the method reference fits View.OnClickListener.
     */
    private fun onClick(view: View) {
        navigateToSurvey()
    }
}
