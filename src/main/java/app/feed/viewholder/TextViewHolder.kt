/*
 * Holds a list row's single text view, looked up once by id when the holder is built.
 */
package app.feed.viewholder

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class TextViewHolder(itemView: View): ViewHolderBase(itemView) {
    val text: TextView = itemView.findViewById(R.id.text)
}
