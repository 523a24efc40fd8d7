/*
 * List item showing a nights count as text; the count doubles as its stable id, and clicks report
 * the holder's adapter position.
 */
package elrolia

import android.view.View
import app.ui.list.AbstractItem
import hotel.details.holders.TextHolder
import level.travel.R

class NightsCountAdapter(
    val count: Int,
    private val onItemClicked: (Int) -> Unit
): AbstractItem<TextHolder>() {
    override fun getStableId(): Any = count

    override fun getViewType(): Int = R.layout.item_flight_dates_night

    override fun createViewHolder(itemView: View): TextHolder {
        val holder = TextHolder(itemView)
        // The position is read at click time, so it reflects the item's current place in the list.
        itemView.setOnClickListener { onItemClicked(holder.adapterPosition) }
        return holder
    }

    override fun bindItem(holder: TextHolder, position: Int) {
        holder.textView.text = count.toString()
    }

    override fun getItemSpanSize(position: Int): Int = position

}
