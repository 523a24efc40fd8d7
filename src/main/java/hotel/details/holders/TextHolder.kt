/*
 * Holds the row's TextView, looked up once by id when the holder is constructed.
 */
package hotel.details.holders

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class TextHolder(itemView: View) : ViewHolderBase(itemView) {

    val textView: TextView = itemView.findViewById(R.id.text)
}
