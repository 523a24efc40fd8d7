package level.travel.model.plain_object

import f8.c_2

import level.travel.model.plain_object.wishlist.IsoDate

/**
 * Price is a whole number, and startDate uses the wishlist IsoDate type.
 */
class RecommendedCountryPlainObject(
    @c_2("text") val text: String,
    @c_2("link") val link: String,
    @c_2("image") val image: String,
    @c_2("price") val price: Int,
    @c_2("start_date") val startDate: IsoDate
)
