/*
 * Hotel details as read from JSON, where only id and name are declared non-null and every other
 * field is nullable, so absent keys leave it null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Coordinates lat and long arrive as strings, not numbers, so callers must parse them; visa,
 * images, location and facts reuse their own plain objects.
 */
class PackageActualizeHotelPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("stars")
    val stars: Int?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("visa")
    val visa: PackageVisaPlainObject?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("long")
    val long: String?,
    @SerializedName("images")
    val images: List<HotelImagePlainObject>?,
    @SerializedName("location")
    val location: HotelLocationPlainObject?,
    @SerializedName("facts")
    val facts: HotelFactsPlainObject?
)
