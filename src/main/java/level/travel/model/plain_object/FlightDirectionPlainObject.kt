/*
 * Flight end point with id, name, code, timezone and city. Every field is nullable, unlike
 * FlightTransitionPlainObject, which reads the same keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class FlightDirectionPlainObject(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("city") val city: FlightCityPlainObject?
)
