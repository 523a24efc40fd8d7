/*
 * Loads and stores tour requests through TourRequestDao as Rx streams. obtainTourRequest maps the
 * stored model to a plain object. If its flight or start date is before the minimum search date
 * for its search type, it rebuilds all dates around the default departure date and saves the
 * result before emitting it. When nothing is stored, a fresh default draft with id "-1" is saved
 * and emitted instead, and obtainDefaultTourRequest reads that same id.
 */
package level.travel.business_logic.service.tour_request

import app.dao.TourRequestDao
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.plusDays
import app.defaults.SearchDateCalculator
import org.joda.time.LocalDate
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.Completable

class TourRequestLocalService(
        private val tourRequestDao: TourRequestDao
) : TourRequestService {

    //region Public
    /**
     * @return default `TourRequest`
     */
    override fun obtainDefaultTourRequest(): Single<TourRequestPlainObject> {
        return obtainTourRequest("-1")
    }


    /**
     * @return `TourRequest` requested
     */
    override fun obtainTourRequest(tourRequestId: String): Single<TourRequestPlainObject> {
        return tourRequestDao.observeTourRequests(tourRequestId)
                .map { model -> model.toPlain() }
                .map { request ->
                    val departureDate = LocalDate(request.flightDate)
                    // Either date being too early triggers the reset, and both are compared as
                    // calendar days.
                    if (departureDate < SearchDateCalculator.minSearchDate(request.searchType)
                            || LocalDate(request.startDateFrom) < SearchDateCalculator.minSearchDate(request.searchType)) {
                        val defaultDepartureDate = TourRequestFactory.getDefaultDepartureDate()

                        request.flightDate = defaultDepartureDate

                        request.startDate = defaultDepartureDate
                        request.startDateFrom = request.startDate

                        // A null flex counts as 0. Example: flexElroLia 2 gives a start window
                        // from the default date to two days later.
                        request.startDateTo = request.startDate?.plusDays(request.flexElroLia ?: 0)

                        // The end window is centred on the end date. For example, nights 7 and
                        // flexNights 2 give an end window from 5 to 9 days after the default
                        // start.
                        request.endDate = request.startDate?.plusDays(request.nights)
                        request.endDateFrom = request.endDate?.plusDays(-(request.flexNights ?: 0))
                        request.endDateTo = request.endDate?.plusDays(request.flexNights ?: 0)

                        // blockingAwait performs the DAO write on the subscribing thread before
                        // the corrected request is emitted downstream.
                        saveTourRequest(request).blockingAwait()
                    }

                    request
                }
                .let {
                    // A fresh default draft is built on every call, whatever id was requested, and
                    // saved under "-1" when no stored request is found.
                    val draftTourRequest = newDraftTourRequest()

                    it.switchIfEmpty(saveTourRequest(draftTourRequest).andThen(Maybe.just(draftTourRequest)))
                }
                .toSingle()
    }


    override fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable {
        // Completable.create defers the write until subscription, so nothing is saved unless the
        // result is subscribed.
        return Completable.create { emitter -> persistTourRequest(tourRequest, emitter) }
    }
    //endregion


    //region Private
    private fun newDraftTourRequest(): TourRequestPlainObject {
        return TourRequestFactory.createDefaultTourRequest().apply { id = "-1" }
    }


    private fun persistTourRequest(
            tourRequest: TourRequestPlainObject,
            emitter: CompletableEmitter
    ) {
        // Completion is signalled only after the DAO call returns.
        tourRequestDao.saveTourRequest(tourRequest.toModel())
        emitter.onComplete()
    }
    //endregion
}
