/*
 * Holds a hotel's description, location, images and features as parsed from JSON, and can be
 * passed through Java serialization.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization only succeeds if the nested image, features and extra objects are
 * serializable too, else writing throws NotSerializableException. imagesCount and regionName are
 * var, so they can change after parsing.
 */
class HotelPlainObject(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("desc")
    val desc: String,

    @SerializedName("rating")
    val rating: Float?,

    @SerializedName("stars")
    val stars: Int,

    @SerializedName("city")
    val city: String,

    @SerializedName("lat")
    val lat: Double?,

    @SerializedName("long")
    val long: Double?,

    @SerializedName("link")
    val link: String,

    @SerializedName("images")
    val images: List<HotelImagePlainObject>?,

    @SerializedName("features")
    val features: FeaturesPlainObject,

    @SerializedName("images_count")
    var imagesCount: Int,

    @SerializedName("region_name")
    var regionName: String?,

    @SerializedName("lt_extras")
    val ltExtras: List<LTExtraPlainObject>?
) : Serializable
