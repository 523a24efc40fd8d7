/*
 * Maps a nullable Float score to a rating band, and each band carries a background drawable.
 */
package level.travel.model.enums

import androidx.annotation.DrawableRes
import level.travel.R

enum class HotelRating(@DrawableRes val drawableId: Int) {
    LOW(R.drawable.bg_hotel_rating_low),
    AVG(R.drawable.bg_hotel_rating_avg),
    TOP(R.drawable.bg_hotel_rating_top),
    UNKNOWN(R.drawable.bg_empty)
}

inline val HotelRating.isTop: Boolean
    get() = this == HotelRating.TOP

/**
 * For example, null gives UNKNOWN, 9.5 gives TOP, 7.0 gives AVG, and 6.9 or 10.5 give LOW.
 */
fun Float?.toHotelRating(): HotelRating = when {
    this == null -> HotelRating.UNKNOWN
    this in 9.0..10.0 -> HotelRating.TOP
    this >= 7f && this < 9f -> HotelRating.AVG
    else -> HotelRating.LOW
}
