/*
 * Contract for obtaining the client city as an Rx Single whose city is nullable.
 */
package level.travel.business_logic.service.client_city

import io.reactivex.Single
import level.travel.model.plain_object.CityPlainObject

interface ClientCityService {
    fun obtainClientCity() : Single<CityPlainObject?>
}
