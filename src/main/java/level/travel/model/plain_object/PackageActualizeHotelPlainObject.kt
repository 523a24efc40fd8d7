package level.travel.model.plain_object

import f8.c_2

/**
 * Only id and name are non-null; lat and long are strings, so callers must parse them before
 * numeric use.
 */
class PackageActualizeHotelPlainObject(
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String,
    @c_2("stars")
    val stars: Int?,
    @c_2("city")
    val city: String?,
    @c_2("country")
    val country: String?,
    @c_2("country_code")
    val countryCode: String?,
    @c_2("visa")
    val visa: PackageVisaPlainObject?,
    @c_2("rating")
    val rating: Float?,
    @c_2("lat")
    val lat: String?,
    @c_2("long")
    val long: String?,
    @c_2("images")
    val images: List<HotelImagePlainObject>?,
    @c_2("location")
    val location: HotelLocationPlainObject?,
    @c_2("facts")
    val facts: HotelFactsPlainObject?
)
