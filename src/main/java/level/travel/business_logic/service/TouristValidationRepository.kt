/*
 * Implements tourist validation by handing the request straight to TouristsApi and returning its
 * Single unchanged, so errors and threading come from that call.
 */
package level.travel.business_logic.service

import api.TouristsApi
import io.reactivex.Single
import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject
import level.travel.model.plain_object.tourists.TouristValidateResponsePlainObject

class TouristValidationRepository(
    private val networkService: TouristsApi,
) : TouristValidationApi {

    override fun validateTourist(
        request: TouristValidateRequestPlainObject,
    ): Single<TouristValidateResponsePlainObject> = networkService.validateTourist(request)
}
