/*
 * A plain section header for the order details list that uses a HeaderViewHolder instead of data
 * binding to set the title and to show or hide the divider.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import android.view.View
import app.ui.header.HeaderViewHolder
import level.travel.R
import level.travel.presentation.toVisibility
import app.ui.list.AbstractItem

class SimpleHeaderOrderItem(
    private val visible: Boolean,
    private val titleRes: Int
) : AbstractItem<HeaderViewHolder>() {

    override fun bindItem(viewHolder: HeaderViewHolder, position: Int) {
        viewHolder.divider.visibility = visible.toVisibility()
        // titleRes must be a string resource id, which setText resolves.
        viewHolder.headerLowCost.setText(titleRes)
    }

    override fun createViewHolder(itemView: View) = HeaderViewHolder(itemView)

    override fun getViewType() = R.layout.cell_order_details_simple_header

    override fun getItemSpanSize(position: Int) = position
}
