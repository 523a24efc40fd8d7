/*
 * Chooses a departure city by forwarding screen events to an analytics tracker and loading cities
 * from a local data source. Each method is one delegating call, so the presenter keeps no state
 * and calls may come in any order.
 */
package departurecity

import level.travel.business_logic.facade.tour_request.TourRequestFacadeApi
import level.travel.business_logic.service.city.CityLocalDataSource
import level.travel.model.analytic_objects.select_depature_city.SelectDepartureCityAnalyticObject
import level.travel.model.plain_object.CityPlainObject
import analytics2.AnalyticsTracker
import io.reactivex.Single

class DepartureCityPresenterImpl(
        private val cityService: CityLocalDataSource,
        private val tourRequestFacade: TourRequestFacadeApi,
        private val analyticsFacade: AnalyticsTracker): DepartureCityPresenter {
    override fun trackScreenOpened() {
        analyticsFacade.logApplyButtonClick(screenName = "SelectDepartureCity")
    }

    override fun trackScreenClosed() {
        analyticsFacade.logCancelButtonClick(screenName = "SelectDepartureCity")
    }

    override fun trackScreenView(screenName: String) {
        // The event name stays fixed, and the given screen name goes inside an analytic object
        // under the SelectDepartureCity key.
        analyticsFacade.logEventWithParams(
            eventName = "screen_view",
            "SelectDepartureCity" to SelectDepartureCityAnalyticObject(screenName)
        )
    }

    override fun getCities(): Single<List<CityPlainObject>> {
        // Returns the data source's Single unchanged, leaving subscription and threading to the
        // caller.
        return cityService.obtainCityDepartureList()
    }
}
