/*
 * Exposes tour-request storage and city lookup as RxJava streams, subscribing storage reads and
 * writes on the io scheduler. obtainDepartureCity reads a request through fetchTourRequest, then
 * looks up its departureCityId in the city source. saveClientDeparture reads a request, copies the
 * departure fields onto it, and writes it back. Nothing is read or saved until the returned stream
 * is subscribed.
 */
package level.travel.business_logic.facade.tour_request

import level.travel.business_logic.service.city.CityLocalDataSource
import level.travel.business_logic.service.tour_request.TourRequestService
import level.travel.model.dto.LocalDepartureDto
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TourRequestFacade internal constructor(
    private val tourRequestLocalService: TourRequestService,
    private val cityLocalService: CityLocalDataSource
) : TourRequestFacadeApi {

    override fun loadTourRequests(): Single<TourRequestPlainObject> {
        return tourRequestLocalService.obtainDefaultTourRequest()
            .subscribeOn(Schedulers.io())
    }

    override fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable {
        return tourRequestLocalService.saveTourRequest(tourRequest)
            .subscribeOn(Schedulers.io())
    }

    override fun obtainDepartureCity(tourRequestId: String) = fetchTourRequest(tourRequestId)
        .flatMapMaybe {
            // If the request read fails, the error passes through and no city lookup happens. If
            // the lookup finds no city, the Maybe completes empty.
            cityLocalService.obtainCity(it.departureCityId)
        }

    override fun saveClientDeparture(
        tourRequestId: String,
        departure: LocalDepartureDto
    ): Completable {
        return tourRequestLocalService
            .obtainTourRequest(tourRequestId)
            .subscribeOn(Schedulers.io())
            .map {
                // apply changes the loaded object in place and returns that same instance, so the
                // edited object is what gets saved.
                it.apply {
                    departureCityId = departure.id
                    departureCityNameRu = departure.nameRu
                    departureCityNameRuForm2 = departure.nameRuForm2
                    departureCityNameEn = departure.nameEn
                }
            }.flatMapCompletable {
                tourRequestLocalService
                    .saveTourRequest(it)
            }
    }

    /**
     * This method is public but not part of TourRequestFacadeApi; obtainDepartureCity builds on
     * it.
     */
    fun fetchTourRequest(tourRequestId: String): Single<TourRequestPlainObject> {
        return tourRequestLocalService
            .obtainTourRequest(tourRequestId)
            .subscribeOn(Schedulers.io())
    }
}
