package level.travel.model.plain_object

import f8.c_2

/**
 * Nothing here checks that shownMinPrice is not greater than shownMaxPrice.
 */
class GroupHotelResponseStatisticsPlainObject (
    @c_2(value = "shown_min_price") val shownMinPrice: Int,
    @c_2(value = "shown_max_price") val shownMaxPrice: Int
)
