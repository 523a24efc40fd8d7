/*
 * Contract for reading and writing tour requests. A Single returns one request, a Completable
 * reports only whether a write succeeded or failed, and a Maybe returns a departure city that may
 * not exist.
 */
package level.travel.business_logic.facade.tour_request

import level.travel.model.dto.LocalDepartureDto
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface TourRequestFacadeApi {

    fun loadTourRequests(): Single<TourRequestPlainObject>

    fun saveTourRequest(
        tourRequest: TourRequestPlainObject
    ): Completable

    fun obtainDepartureCity(
        tourRequestId: String
    ): Maybe<CityPlainObject>

    fun saveClientDeparture(
        tourRequestId: String,
        departure: LocalDepartureDto
    ): Completable

}
