package app.gateway

import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject
import level.travel.model.plain_object.tourists.TouristValidateResponsePlainObject
import io.reactivex.Single

interface TouristSource {
    /**
     * Validation is a single call returning Single with the response.
     */
    fun validateTourists(request: TouristValidateRequestPlainObject): Single<TouristValidateResponsePlainObject>
}
