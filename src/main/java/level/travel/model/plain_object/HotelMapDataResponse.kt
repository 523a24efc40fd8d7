package level.travel.model.plain_object

import f8.c_2

/**
 * bounds carries no size guarantee, as HotelMapBounds shows.
 */
class HotelMapDataResponse(
    @c_2("hotels")
    val hotels: ListHotelMapDataPlainObject,
    @c_2("bounds")
    val bounds: HotelMapBounds
)
