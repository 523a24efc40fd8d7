package level.travel.model.plain_object

import f8.c_2

/**
 * Destination carries the country name but no city name, only cityId.
 */
class GroupHotelDestinationPlainObject (
    @c_2("country_id") val countryId: Int,
    @c_2("country_name") val countryName: String,
    @c_2("city_id") val cityId: Int
)
