/*
 * Holds a single label text view, looked up by id at creation.
 */
package app.ui.items

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class LabelViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val label: TextView = itemView.findViewById(R.id.label)

}
