/*
 * Hotel rating in which the property id holds the JSON type value and value may be null.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class ExploreHotelRatingPlainObject(
        @SerializedName("type") val id: String,
        @SerializedName("count") val count: Int,
        @SerializedName("value") val value: Float?
) : java.io.Serializable
