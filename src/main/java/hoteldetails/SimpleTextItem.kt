/*
 * Full-width text row that shows its string with the first character upper-cased, so "free wi-fi"
 * becomes "Free wi-fi"; an empty string stays empty.
 */
package hoteldetails

import android.view.View
import app.ui.items.LabelViewHolder
import app.ui.list.AbstractItem
import level.travel.R

class SimpleTextItem(private val itemName: String) : AbstractItem<LabelViewHolder>() {

    override fun createViewHolder(itemView: View) = LabelViewHolder(itemView)

    override fun bindItem(viewHolder: LabelViewHolder, position: Int) {
        viewHolder.label.text = itemName.replaceFirstChar { it.uppercaseChar() }
    }

    override fun getViewType() = R.layout.item_hotel_details_simple

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
