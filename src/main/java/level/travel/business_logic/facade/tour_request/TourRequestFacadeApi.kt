package level.travel.business_logic.facade.tour_request

import level.travel.model.dto.LocalDepartureDto
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import tb.a_2
import tb.k_2
import tb.v_2

/**
 * Contract over stored tour requests and their departure city.
 */
interface TourRequestFacadeApi {

    fun loadTourRequests(): v_2<TourRequestPlainObject>

    fun saveTourRequest(
        tourRequest: TourRequestPlainObject
    ): a_2

    fun obtainDepartureCity(
        tourRequestId: String
    ): k_2<CityPlainObject>

    /**
     * Replaces the departure of the request with this id.
     */
    fun saveClientDeparture(
        tourRequestId: String,
        departure: LocalDepartureDto
    ): a_2

}
