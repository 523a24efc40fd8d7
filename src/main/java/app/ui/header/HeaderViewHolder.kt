/*
 * Holds the divider and the low-cost header text view of a header row, both looked up once from
 * the item view.
 */
package app.ui.header

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class HeaderViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val divider: View = itemView.findViewById(R.id.divider)

    val headerLowCost: TextView = itemView.findViewById(R.id.header_low_cost)

}
