@file:JvmName("HotelRatingKt")

package level.travel.model.enums

inline val HotelRating.isTop: Boolean
    get() = this == HotelRating.TOP

fun Float?.toHotelRating(): HotelRating = when {
    this == null -> HotelRating.UNKNOWN
    // 9 to 10 is TOP, 7 up to under 9 AVG; anything else, e.g. 6.9 or 10.5, is LOW.
    this in 9.0..10.0 -> HotelRating.TOP
    this >= 7f && this < 9f -> HotelRating.AVG
    else -> HotelRating.LOW
}
