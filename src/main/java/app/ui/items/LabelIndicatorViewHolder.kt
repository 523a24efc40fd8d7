/*
 * Holds a row's label text and indicator image, both looked up by id once when the holder is
 * created.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class LabelIndicatorViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val label: TextView = itemView.findViewById(R.id.label)

    val indicator: ImageView = itemView.findViewById(R.id.indicator)

}
