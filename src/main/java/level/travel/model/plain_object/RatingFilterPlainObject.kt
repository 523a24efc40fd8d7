/*
 * Gson fills one rating filter option from JSON by its @SerializedName keys. Serializable allows
 * Java object serialization.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RatingFilterPlainObject(
    @SerializedName("id") val id: Int,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("min_price") val minPrice: Int,
    @SerializedName("hotel_count") val hotelCount: Int
) : Serializable
