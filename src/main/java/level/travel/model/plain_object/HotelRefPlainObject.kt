/*
 * Gives the full record of one hotel: text info, rating and stars, city and country objects,
 * coordinates, links, images, features, rest types, and optional lists of facilities, labels and
 * facts.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * Of the collections, only images and restTypes are declared non-null; the others may be missing
 * in the JSON.
 */
class HotelRefPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("short_info")
    val shortInfo: String,

    @SerializedName("hotel_info")
    val hotelInfo: String,

    @SerializedName("rating")
    val rating: Float?,

    @SerializedName("stars")
    val stars: Int,

    @SerializedName("city")
    val city: HotelCityPlainObject,

    @SerializedName("country")
    val country: HotelCountryPlainObject,

    @SerializedName("lat")
    val lat: Double?,

    @SerializedName("long")
    val long: Double?,

    @SerializedName("site_url")
    val siteUrl: String?,

    @SerializedName("public_url")
    val publicUrl: String?,

    @SerializedName("images")
    val images: List<HotelImagePlainObject>,

    @SerializedName("features")
    val features: FeaturesPlainObject,

    @SerializedName("rest_types")
    val restTypes: Map<String, Int>,

    @SerializedName("kids_facilities")
    val kidsFacilities: List<String>?,

    @SerializedName("territory")
    val territory: List<String>?,

    @SerializedName("attractions")
    val attractions: List<String>?,

    @SerializedName("room_facilities")
    val roomFacilities: List<String>?,

    @SerializedName("labels")
    val labels: List<HotelProviderLabelPlainObject>?,

    @SerializedName("facts")
    val facts: List<HotelFactPlainObject>?
) {
    /**
     * Returns only the id, so a hotel with id 42 shows as 42 in logs and string templates.
     */
    override fun toString(): String {
        return id.toString()
    }
}
