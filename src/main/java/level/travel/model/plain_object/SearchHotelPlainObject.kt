package level.travel.model.plain_object

import f8.c_2

/**
 * Hotel in search results. Coordinates, rating, stars and features are nullable; the other fields
 * have no null fallback.
 */
data class SearchHotelPlainObject(
        @c_2("id") val id: Int,
        @c_2("name") val name: String,
        @c_2("lat") val lat: Double?,
        @c_2("long") val long: Double?,
        @c_2("rating") val rating: Double?,
        @c_2("stars") val stars: Int?,
        @c_2("link") val link: String,
        @c_2("city") val city: SearchHotelCityPlainObject,
        @c_2("images") val images: List<HotelImagePlainObject>,
        @c_2("features") val features: FeaturesPlainObject?
)
