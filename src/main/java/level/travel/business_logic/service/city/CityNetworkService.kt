/*
 * Delegates each call to ReferencesApi; only the departure list is post-processed, by sorting on
 * priority.
 */
package level.travel.business_logic.service.city

import api.ReferencesApi
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.search.ClientDeparturesResponse
import level.travel.model.plain_object.search.DepartureCitiesPlainObject
import io.reactivex.Single

class CityNetworkService(
    private val referenceApi: ReferencesApi,
) : CityNetworkDataSource {

    override fun obtainCityDepartureList(): Single<List<CityPlainObject>> {
        // Comparing y against x orders by priority descending, so priorities 1, 3, 2 come out as
        // 3, 2, 1. sortedWith is stable, so equal priorities keep the API order.
        return referenceApi.getDepartures().map { it.departures.sortedWith(Comparator { x, y -> compareValues(y.priority, x.priority) }) }
    }

    override suspend fun fetchClientDepartures(isClient: Boolean): ClientDeparturesResponse {
        // isClient is sent as the automatically_detect_city parameter.
        return referenceApi.clientDepartures(automaticallyDetectCity = isClient)
    }

    override suspend fun fetchDepartureCities(cityName: String): DepartureCitiesPlainObject {
        return referenceApi.getDepartureCities(cityName)
    }
}
