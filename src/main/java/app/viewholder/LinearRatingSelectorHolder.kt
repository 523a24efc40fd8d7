/*
 * View holder that caches the rating selector LinearLayout, found in its item view at
 * construction.
 */
package app.viewholder

import android.view.View
import android.widget.LinearLayout
import app.ui.list.ViewHolderBase
import level.travel.R

class LinearRatingSelectorHolder(itemView: View) : ViewHolderBase(itemView) {
    val linearRating: LinearLayout = itemView.findViewById(R.id.linear_rating_selector)
}
