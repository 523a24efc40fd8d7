/*
 * Holds the list Gson reads from the JSON "hotels" array.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelsResponse(
    @SerializedName("hotels")
    val hotels: List<HotelRefPlainObject>
)
