/*
 * Implements TouristSource by handing each validation request unchanged to
 * TouristValidationApi.validateTourist and returning its Single.
 */
package app.gateway

import level.travel.business_logic.service.TouristValidationApi
import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject

class TouristRepository(
    private val networkService: TouristValidationApi
) : TouristSource {
    override fun validateTourists(request: TouristValidateRequestPlainObject) =
        networkService.validateTourist(request)
}
