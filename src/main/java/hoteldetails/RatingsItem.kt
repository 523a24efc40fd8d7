/*
 * Full-width overall-rating row with a score badge whose background depends on the rating, a
 * title, and an optional subtitle.
 */
package hoteldetails

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.items.ScoreViewHolder
import app.ui.list.AbstractItem
import level.travel.R
import level.travel.model.enums.toHotelRating
import level.travel.presentation.toVisibility

class RatingsItem(
    private val rating: Float?,
    private val title: String?,
    private val subtitle: String?
) : AbstractItem<ScoreViewHolder>() {

    override fun createViewHolder(itemView: View) = ScoreViewHolder(itemView)

    override fun bindItem(viewHolder: ScoreViewHolder, position: Int) {
        // The whole row is hidden only when both rating and title are null; a title without a
        // score still shows, with no badge text.
        viewHolder.itemView.visibility = if (rating == null && title == null) View.GONE else View.VISIBLE
        viewHolder.scoreLabel.text = rating?.toString()
        // The nullable rating is passed as it is, so toHotelRating also picks the badge drawable
        // when there is no score.
        val hotelRating = rating.toHotelRating()
        val background = ContextCompat.getDrawable(viewHolder.itemView.context, hotelRating.drawableId)
        viewHolder.scoreLabel.background = background
        viewHolder.scoreDescription.text = title
        viewHolder.scoreText.text = subtitle
        viewHolder.scoreText.visibility = (!subtitle.isNullOrEmpty()).toVisibility()
    }

    override fun getViewType(): Int =
        R.layout.item_hotel_details_ratings

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
