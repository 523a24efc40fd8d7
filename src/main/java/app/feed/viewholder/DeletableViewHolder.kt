/*
 * Holds a list row's text view and delete button, each looked up once by id when the holder is
 * built.
 */
package app.feed.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class DeletableViewHolder(itemView: View): ViewHolderBase(itemView) {
    val text: TextView = itemView.findViewById(R.id.text)
    val deleteButton: Button = itemView.findViewById(R.id.delete)
}
