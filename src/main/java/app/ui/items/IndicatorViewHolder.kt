/*
 * Holds an item view that must itself be an ImageView, or the cast fails at construction.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import app.ui.list.ViewHolderBase

class IndicatorViewHolder(
    itemView: View
) : ViewHolderBase(itemView) {

    val image: ImageView = itemView as ImageView

}
