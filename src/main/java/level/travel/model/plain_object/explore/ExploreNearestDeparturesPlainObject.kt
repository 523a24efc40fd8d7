/*
 * Gson-mapped nearest-departures response: initial name forms, the result, and a nearest
 * departures list that is null when absent.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName

class ExploreNearestDeparturesPlainObject(
        @SerializedName("initial") val initial: ExploreNearestDeparturesInitialPlainObject,
        @SerializedName("result") val result: ExploreNearestDeparturesResultPlainObject,
        @SerializedName("nearestDepartures") val nearestDepartures: List<ExploreNearestDeparturePlainObject>?
)
