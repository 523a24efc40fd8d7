/*
 * Routes city requests to three sources: the city network source for departures, the local source
 * for storing the fetched departure list, and the client city service for the client's own city.
 * The suspend calls return network results directly. obtainCityDepartureList completes only after
 * the save's Completable finishes, so any save error reaches the subscriber.
 */
package level.travel.business_logic.facade.city

import level.travel.business_logic.service.city.CityLocalDataSource
import level.travel.business_logic.service.city.CityNetworkDataSource
import level.travel.business_logic.service.client_city.ClientCityService
import level.travel.model.plain_object.search.ClientDeparturesResponse
import level.travel.model.plain_object.search.DepartureCitiesPlainObject

import io.reactivex.Completable

class CityFacade(
    private val cityLocalService: CityLocalDataSource,
    private val cityNetworkService: CityNetworkDataSource,
    private val clientCityNetworkService: ClientCityService
) : CityFacadeApi {

    /**
     * Fetched cities are handed to cityLocalService.saveCities through flatMapCompletable; no other method touches
     * the local source.
     */
    override fun obtainCityDepartureList(): Completable =
        cityNetworkService.obtainCityDepartureList().flatMapCompletable { cities ->
            cityLocalService.saveCities(cities)
        }

    /**
     * The forceFromNetwork flag is passed through unchanged, and the facade adds no caching of its
     * own.
     */
    override suspend fun loadClientDepartures(forceFromNetwork: Boolean): ClientDeparturesResponse =
        cityNetworkService.fetchClientDepartures(forceFromNetwork)

    override suspend fun loadDepartureCities(cityCode: String): DepartureCitiesPlainObject =
            cityNetworkService.fetchDepartureCities(cityCode)

    override fun getCities() = clientCityNetworkService.obtainClientCity()
}
