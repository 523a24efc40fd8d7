/*
 * A grid cell that shows one age. The click handler reads the listener only when the cell is
 * tapped, so setListener may be called before or after binding.
 */
package kids

import android.view.View
import app.ui.list.AbstractItem
import hotel.details.holders.TextHolder
import level.travel.R

/**
 * One age in the kid-age picker; a tap reports the age.
 */
class KidAgeItem(val age: Int) : AbstractItem<TextHolder>() {

    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun getViewType(): Int = R.layout.item_search_kid_age

    override fun createViewHolder(v: View): TextHolder = TextHolder(v)

    override fun bindItem(viewHolder: TextHolder, position: Int) {
        viewHolder.textView.text = age.toString()
        // With no listener set, a tap does nothing.
        viewHolder.itemView.setOnClickListener { listener?.invoke(age) }
    }

    override fun getItemSpanSize(position: Int): Int = position
}
