/*
 * Holds a grouped hotel result's departure point as country and city ids, a display text and slug
 * name, parsed by Gson from snake_case keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class GroupHotelDeparturePlainObject (
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("text") val text: String,
    @SerializedName("slug_name") val slugName: String,
    @SerializedName("city_id") val cityId: Int
) : java.io.Serializable
