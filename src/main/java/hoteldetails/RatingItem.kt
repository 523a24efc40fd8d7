/*
 * Half-width row showing one rating category with its score coloured by band.
 */
package hoteldetails

import android.view.View
import app.ui.items.RatingViewHolder
import app.ui.list.AbstractItem
import level.travel.R
import level.travel.presentation.util.extensions.setTextColorRes

class RatingItem(private val ratingTitle: String, private val score: Float) :
    AbstractItem<RatingViewHolder>() {

    override fun createViewHolder(itemView: View) = RatingViewHolder(itemView)

    override fun bindItem(viewHolder: RatingViewHolder, position: Int) {
        viewHolder.ratingTitle.text = ratingTitle
        // Bands are inclusive ranges, so 8.5 falls in 7..8.9 and gets the middle colour, while 10
        // gets the high one; negative scores and scores above 10 get black.
        val colorRes = when (score) {
            in 0F..4.9F -> R.color.color_hotel_details_rating_bad
            in 5F..6.9F -> R.color.color_hotel_details_rating_low
            in 7F..8.9F -> R.color.color_hotel_details_rating_middle
            in 9F..10F -> R.color.color_hotel_details_rating_high
            else -> R.color.color_black
        }
        // The raw float is shown, so 8.5 displays as "8.5" and 9 as "9.0".
        viewHolder.ratingValue.text = score.toString()
        viewHolder.ratingValue.setTextColorRes(colorRes)
    }

    override fun getViewType(): Int =
        R.layout.item_hotel_details_ratings_rating

    // Each rating takes half of the row
    override fun getItemSpanSize(spanCount: Int) = spanCount / 2
}
