/*
 * View holder that looks up the line selector LinearLayout once, when the holder is created.
 */
package app.viewholder

import android.view.View
import android.widget.LinearLayout
import app.ui.list.ViewHolderBase
import level.travel.R

class LinearLineSelectorHolder(itemView: View) : ViewHolderBase(itemView) {
    val linearLine: LinearLayout = itemView.findViewById(R.id.linear_line_selector)
}
