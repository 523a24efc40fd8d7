package level.travel.model.enums

import androidx.annotation.DrawableRes
import level.travel.R

enum class HotelRating(@DrawableRes val drawableId: Int) {
    LOW(R.drawable.bg_hotel_rating_low),
    AVG(R.drawable.bg_hotel_rating_avg),
    TOP(R.drawable.bg_hotel_rating_top),
    /**
     * Used for a null score; its drawable is bg_empty.
     */
    UNKNOWN(R.drawable.bg_empty)
}
