package level.travel.business_logic.facade.tour_request

import level.travel.business_logic.service.city.CityLocalDataSource
import level.travel.business_logic.service.tour_request.TourRequestService
import level.travel.model.dto.LocalDepartureDto
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Loads and saves tour requests and rewrites a request's departure city.
 */
class TourRequestFacade internal constructor(
    private val tourRequestLocalService: TourRequestService,
    private val cityLocalService: CityLocalDataSource
) : TourRequestFacadeApi {

    override fun loadTourRequests(): Single<TourRequestPlainObject> {
        return tourRequestLocalService.obtainDefaultTourRequest()
            .F(ec.a_2.c())
    }

    override fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable {
        return tourRequestLocalService.saveTourRequest(tourRequest)
            .A(ec.a_2.c())
    }

    /**
     * The city is looked up by the departureCityId stored on the request.
     */
    override fun obtainDepartureCity(tourRequestId: String) = fetchTourRequest(tourRequestId)
        .r {
            cityLocalService.obtainCity(it.departureCityId)
        }

    override fun saveClientDeparture(
        tourRequestId: String,
        departure: LocalDepartureDto
    ): Completable {
        // Loads the stored request, overwrites its departure fields in place, then saves that same
        // object back.
        return tourRequestLocalService
            .obtainTourRequest(tourRequestId)
            .F(ec.a_2.c())
            .x {
                // The id and all three city names are copied together, so one save keeps them from
                // the same departure.
                it.apply {
                    departureCityId = departure.id
                    departureCityNameRu = departure.nameRu
                    departureCityNameRuForm2 = departure.nameRuForm2
                    departureCityNameEn = departure.nameEn
                }
            }.q {
                tourRequestLocalService
                    .saveTourRequest(it)
            }
    }

    /**
     * Public on the class but not part of TourRequestFacadeApi; obtainDepartureCity reuses it.
     */
    fun fetchTourRequest(tourRequestId: String): Single<TourRequestPlainObject> {
        return tourRequestLocalService
            .obtainTourRequest(tourRequestId)
            .F(ec.a_2.c())
    }
}
