/*
 * Gson-mapped starting point of a nearest-departures response, holding the name forms of
 * destination and departure.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreNearestDeparturesInitialPlainObject(
        @SerializedName("destination") val destination: ExploreNearestNameFormPlainObject,
        @SerializedName("departure") val departure: ExploreNearestNameFormPlainObject
)
