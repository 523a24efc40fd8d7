package level.travel.model.plain_object

import f8.c_2

import java.io.Serializable

/**
 * Serializable like RatingFilterPlainObject. description and restType are nullable, and the other
 * fields are not.
 */
class RegionFilterPlainObject(
    @c_2("id") val id: Int,
    @c_2("selected") val selected: Boolean,
    @c_2("disabled") val disabled: Boolean,
    @c_2("name") val name: String,
    @c_2("description") val description: String?,
    @c_2("rest_type") val restType: RegionRestType?,
    @c_2("min_price") val minPrice: Int,
    @c_2("hotel_count") val hotelCount: Int
) : Serializable
