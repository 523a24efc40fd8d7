/*
 * Defines city operations that mix RxJava types with coroutine suspend functions, so callers
 * subscribe to the Completable and Single operations and call the suspend ones from a coroutine.
 */
package level.travel.business_logic.facade.city

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.search.ClientDeparturesResponse
import level.travel.model.plain_object.search.DepartureCitiesPlainObject

import io.reactivex.Completable
import io.reactivex.Single

interface CityFacadeApi {

    fun obtainCityDepartureList(): Completable

    suspend fun loadClientDepartures(forceFromNetwork: Boolean): ClientDeparturesResponse

    suspend fun loadDepartureCities(cityCode: String): DepartureCitiesPlainObject

    fun getCities(): Single<CityPlainObject?>
}
