/*
 * Fetches the client city through the references API as a single-value Rx stream.
 */
package level.travel.business_logic.service.client_city

import api.ReferencesApi
import io.reactivex.Single
import level.travel.model.plain_object.CityPlainObject

class ClientCityNetworkService(private val referenceApi: ReferencesApi) : ClientCityService {

    /**
     * Keeps only the clientCity field of the response; unlike the country calls, no scheduler is
     * set here.
     */
    override fun obtainClientCity(): Single<CityPlainObject?> = referenceApi.getClientCity()
            .map { it.clientCity }
}
