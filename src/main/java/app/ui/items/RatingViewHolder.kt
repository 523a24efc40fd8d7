/*
 * Holds the title and value text views of a rating row, looked up by id once at creation.
 */
package app.ui.items

import android.view.View
import android.widget.TextView
import app.ui.list.ViewHolderBase
import level.travel.R

class RatingViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val ratingTitle: TextView = itemView.findViewById(R.id.rating_title)

    val ratingValue: TextView = itemView.findViewById(R.id.rating_value)

}
