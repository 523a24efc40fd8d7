package level.travel.model.plain_object

import f8.c_2

/**
 * Both ids are plain non-null Ints; nothing here checks that cityId belongs to countryId.
 */
class GroupHotelDeparturePlainObject (
    @c_2("country_id") val countryId: Int,
    @c_2("text") val text: String,
    @c_2("slug_name") val slugName: String,
    @c_2("city_id") val cityId: Int
)
