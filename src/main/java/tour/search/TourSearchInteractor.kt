/*
 * Implements TourSearchApi by forwarding each call to one collaborator under the screen name
 * SearchTour. Tour request loading and saving go to the tour request facade, place images to the
 * country service, and start and end tracking to the analytics tracker.
 */
package tour.search

import level.travel.business_logic.service.country.CountryRemoteService
import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi
import level.travel.business_logic.service.CacheService
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.plain_object.PlaceImagesPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import analytics2.AnalyticsTracker
import io.reactivex.Completable
import io.reactivex.Single

class TourSearchInteractor(
    private val tourRequestFacade: TourRequestFacadeApi,
    private val countryFacade: CountryRemoteService,
    private val analyticsFacade: AnalyticsTracker,
    private val cacheService: CacheService,
    private val logEvent: EventLogger,
): TourSearchApi {

    override fun observeTourRequests(): Single<TourRequestPlainObject> {
        return tourRequestFacade.loadTourRequests()
    }

    override fun saveTourRequest(tourRequest: TourRequestPlainObject): Completable {
        // The facade's Completable is returned as is, so its errors reach the caller unchanged.
        return tourRequestFacade.saveTourRequest(tourRequest)
    }

    override fun trackSearchStart() {
        // Search start is logged as a screen view, while search end is logged as an apply-button
        // click under the same name.
        analyticsFacade.logScreenView("SearchTour")
    }

    /**
     * The place id goes to the country service unchanged.
     */
    override fun getPlaceImages(currentPlaceId: Int): Single<PlaceImagesPlainObject> {
        return countryFacade.obtainCountryImages(currentPlaceId)
    }

    override fun trackSearchEnd() {
        analyticsFacade.logApplyButtonClick("SearchTour")
    }
}
