/*
 * View holder that caches the title text and the cancel button, both TextViews, found once in its
 * item view.
 */
package app.viewholder

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class TitleCancelHolder(itemView: View) : ViewHolderBase(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.text_title)
    val cancelButton: TextView = itemView.findViewById(R.id.button_cancel)
}
