/*
 * Validates a tourist by sending a request object and returning the response in an Rx Single.
 */
package level.travel.business_logic.service

import io.reactivex.Single
import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject
import level.travel.model.plain_object.tourists.TouristValidateResponsePlainObject

interface TouristValidationApi {
    fun validateTourist(
        request: TouristValidateRequestPlainObject,
    ): Single<TouristValidateResponsePlainObject>
}
