/*
 * Arrival and departure times of a transit, kept as nullable strings that are not parsed.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class FlightTransitionTimePlainObject(
        @SerializedName("arrival") val arrival: String?,
        @SerializedName("departure") val departure: String?
)
