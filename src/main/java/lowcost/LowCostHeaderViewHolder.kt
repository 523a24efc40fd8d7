/*
 * Holder that looks up the header TextView once at construction, so binders can reach it directly.
 */
package lowcost

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class LowCostHeaderViewHolder(itemView: View) : ViewHolderBase(itemView) {

    val lowCostHeader: TextView = itemView.findViewById(R.id.header_low_cost)
}
