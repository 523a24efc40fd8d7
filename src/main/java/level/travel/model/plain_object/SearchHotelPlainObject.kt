/*
 * Gson model of one hotel in search results, with its city, images and optional features.
 * Coordinates, rating, stars and features are nullable, and the JSON key "long" maps to the
 * longitude field.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class SearchHotelPlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("lat") val lat: Double?,
        @SerializedName("long") val long: Double?,
        @SerializedName("rating") val rating: Double?,
        @SerializedName("stars") val stars: Int?,
        @SerializedName("link") val link: String,
        @SerializedName("city") val city: SearchHotelCityPlainObject,
        @SerializedName("images") val images: List<HotelImagePlainObject>,
        @SerializedName("features") val features: FeaturesPlainObject?
)
