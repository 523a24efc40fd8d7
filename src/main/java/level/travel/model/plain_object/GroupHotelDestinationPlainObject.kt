/*
 * Holds a grouped hotel result's destination as country id and name plus city id, read by Gson
 * from snake_case JSON keys.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GroupHotelDestinationPlainObject (
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("city_id") val cityId: Int
) : Serializable
