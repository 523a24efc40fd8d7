/*
 * Declares Rx access to tour requests: loading one by id or the default one as a Single, and
 * saving one as a Completable.
 */
package level.travel.business_logic.service.tour_request

import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Single
import io.reactivex.Completable

interface TourRequestService {
    fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable

    /**
     * @return `TourRequest` requested
     */
    fun obtainTourRequest(tourRequestId: String): Single<TourRequestPlainObject>

    /**
     * @return default `TourRequest`
     */
    fun obtainDefaultTourRequest(): Single<TourRequestPlainObject>
}
