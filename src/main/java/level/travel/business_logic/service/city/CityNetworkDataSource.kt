/*
 * Contract for city data from the network: the departure list as an RxJava Single, plus suspend
 * calls for client-specific departures and for departure cities looked up by city name.
 */
package level.travel.business_logic.service.city

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.search.ClientDeparturesResponse
import level.travel.model.plain_object.search.DepartureCitiesPlainObject
import io.reactivex.Single

interface CityNetworkDataSource {

    fun obtainCityDepartureList(): Single<List<CityPlainObject>>

    suspend fun fetchClientDepartures(isClient: Boolean): ClientDeparturesResponse

    suspend fun fetchDepartureCities(cityName: String): DepartureCitiesPlainObject
}
