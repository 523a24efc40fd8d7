/*
 * Full-width list row that only inflates the divider layout; binding does nothing, so it holds no
 * data and every instance looks the same.
 */
package hoteldetails

import android.view.View
import app.ui.items.EmptyViewHolder
import app.ui.list.AbstractItem
import level.travel.R

class DividerItem : AbstractItem<EmptyViewHolder>() {

    override fun createViewHolder(itemView: View) = EmptyViewHolder(itemView)

    override fun bindItem(viewHolder: EmptyViewHolder, position: Int) = Unit

    override fun getViewType(): Int =
        R.layout.item_hotel_details_divider

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
