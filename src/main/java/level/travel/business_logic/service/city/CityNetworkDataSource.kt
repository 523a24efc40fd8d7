package level.travel.business_logic.service.city

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.search.ClientDeparturesResponse
import level.travel.model.plain_object.search.DepartureCitiesPlainObject
import tb.v_2

interface CityNetworkDataSource {

    fun obtainCityDepartureList(): v_2<List<CityPlainObject>>

    suspend fun fetchClientDepartures(isClient: Boolean): ClientDeparturesResponse

    suspend fun fetchDepartureCities(cityName: String): DepartureCitiesPlainObject
}
