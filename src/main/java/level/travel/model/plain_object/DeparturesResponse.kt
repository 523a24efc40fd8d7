/*
 * Gson wrapper that reads the "departures" array as a list of CityPlainObject.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class DeparturesResponse (
    @SerializedName("departures")
    val departures: List<CityPlainObject>
)
