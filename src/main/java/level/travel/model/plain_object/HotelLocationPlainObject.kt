package level.travel.model.plain_object

import f8.c_2

/**
 * country is required, but region may be null.
 */
class HotelLocationPlainObject(
    @c_2("country")
    val country: LocationCountryPlainObject,
    @c_2("region")
    val region: LocationRegionPlainObject?
)
