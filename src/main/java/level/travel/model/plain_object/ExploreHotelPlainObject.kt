/*
 * Hotel details for explore results, from name, stars and location to images, features and extras,
 * read from JSON by Gson. It is Serializable so that the grouped hotel holding it can be
 * serialized as well.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * imagesCount and regionName are var, so callers may change them after parsing. lat and long are
 * nullable, so a hotel without coordinates arrives with null values.
 */
class ExploreHotelPlainObject(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("desc") val desc: String,
        @SerializedName("rating") val rating: ExploreHotelRatingPlainObject?,
        @SerializedName("stars") val stars: Int,
        @SerializedName("city") val city: String,
        @SerializedName("lat") val lat: Double?,
        @SerializedName("long") val long: Double?,
        @SerializedName("link") val link: String,
        @SerializedName("images") val images: List<HotelImagePlainObject>?,
        @SerializedName("features") val features: FeaturesPlainObject,
        @SerializedName("images_count") var imagesCount: Int,
        @SerializedName("region_name") var regionName: String?,
        @SerializedName("lt_extras") val ltExtras: List<LTExtraPlainObject>?
) : Serializable
