/*
 * Destination block of the enqueued search: a city, a country and a list of hotel ids, mapped by
 * Gson.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class MelroNixEnqueueTo(
    @SerializedName("city") val city: CityPlainObject,
    @SerializedName("country") val country: CountryPlainObject,
    @SerializedName("hotel_ids") val hotelIds: List<Int>,
)
