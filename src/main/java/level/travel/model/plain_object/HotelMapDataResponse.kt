/*
 * Pairs the hotels entry, a ListHotelMapDataPlainObject, with the map's HotelMapBounds.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class HotelMapDataResponse(
    @SerializedName("hotels")
    val hotels: ListHotelMapDataPlainObject,
    @SerializedName("bounds")
    val bounds: HotelMapBounds
)
