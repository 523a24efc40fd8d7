/*
 * Reads the JSON ratings array into a list named hotels.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelRatingResponse(
    @SerializedName("ratings")
    val hotels: List<HotelRatingPlainObject>
)
