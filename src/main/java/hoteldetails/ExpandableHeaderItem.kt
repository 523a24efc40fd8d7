/*
 * Full-width clickable header row that shows a title and an expand or collapse icon. The expanded
 * flag lives in the item and is replaced by whatever toggleCallback returns on each click. The
 * flag sets the icon both on bind and right after a click.
 */
package hoteldetails

import android.view.View
import app.ui.items.LabelIndicatorViewHolder
import app.ui.list.AbstractItem
import app.ui.list.contextOf
import level.travel.R

class ExpandableHeaderItem(
    private val titleRes: Int? = null,
    private val fallbackTitle: String? = null,
    private var expanded: Boolean,
    private val toggleCallback: () -> Boolean
) : AbstractItem<LabelIndicatorViewHolder>() {

    override fun createViewHolder(itemView: View) = LabelIndicatorViewHolder(itemView)

    override fun bindItem(viewHolder: LabelIndicatorViewHolder, position: Int) {
        // A title resource wins over fallbackTitle; with neither, the label text is set to null.
        viewHolder.label.text = titleRes?.let { viewHolder.contextOf.getString(it) } ?: fallbackTitle
        viewHolder.itemView.setOnClickListener { onHeaderClicked(viewHolder) }
        updateIcon(viewHolder)
    }

    private fun onHeaderClicked(viewHolder: LabelIndicatorViewHolder) {
        // The callback does the toggling and reports the new state, so the item never flips the
        // flag itself.
        expanded = toggleCallback()
        updateIcon(viewHolder)
    }

    private fun updateIcon(viewHolder: LabelIndicatorViewHolder) {
        if (expanded) {
            viewHolder.indicator.setImageResource(R.drawable.ic_collapse)
        } else {
            viewHolder.indicator.setImageResource(R.drawable.ic_expand)
        }
    }

    override fun getViewType(): Int =
        R.layout.item_hotel_details_expandable_header

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
