package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

/**
 * The city of an airport.
 */
class FlightCityPlainObject(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?
)
