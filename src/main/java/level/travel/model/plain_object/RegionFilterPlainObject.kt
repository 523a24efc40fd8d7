/*
 * Gson fills one region filter option from JSON by its @SerializedName keys. Serializable allows
 * Java object serialization.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RegionFilterPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("rest_type") val restType: RegionRestType?,
    @SerializedName("min_price") val minPrice: Int,
    @SerializedName("hotel_count") val hotelCount: Int
) : Serializable
