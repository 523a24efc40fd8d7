package app.gateway

import level.travel.model.plain_object.tourists.TouristValidateRequestPlainObject
import level.travel.model.plain_object.tourists.TouristValidateResponsePlainObject
import tb.v_2

interface TouristSource {
    /**
     * Validation is a single call returning v_2 with the response.
     */
    fun validateTourists(request: TouristValidateRequestPlainObject): v_2<TouristValidateResponsePlainObject>
}
