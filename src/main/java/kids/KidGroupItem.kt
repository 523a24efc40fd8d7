package kids

import android.view.View
import android.widget.TextView
import app.ui.list.AbstractItem
import app.ui.list.ViewHolderBase
import level.travel.R

/**
 * A chosen child with its age and a remove button; the remove callback gets the row's position.
 * An unchecked row is the one whose age is being picked.
 */
class KidGroupItem(
    kidAge: Int,
    private val onRemove: (Int) -> Unit
) : AbstractItem<KidGroupItem.Holder>() {

    var kidAge = kidAge
        private set

    var checked = true

    fun setAge(age: Int) {
        kidAge = age
    }

    override fun getViewType(): Int = R.layout.item_search_kid_group

    override fun createViewHolder(v: View): Holder = Holder(v)

    override fun bindItem(viewHolder: Holder, position: Int) {
        val resources = viewHolder.itemView.resources
        viewHolder.text.text = if (kidAge == 0) resources.getString(R.string.kid_age_zero)
        else resources.getQuantityString(R.plurals.kid_age, kidAge, kidAge)
        viewHolder.itemView.isActivated = !checked
        viewHolder.remove.setOnClickListener { onRemove(viewHolder.bindingAdapterPosition) }
    }

    override fun getItemSpanSize(position: Int): Int = position

    class Holder(itemView: View) : ViewHolderBase(itemView) {
        val text: TextView = itemView.findViewById(R.id.text)
        val remove: View = itemView.findViewById(R.id.remove_button)
    }
}
