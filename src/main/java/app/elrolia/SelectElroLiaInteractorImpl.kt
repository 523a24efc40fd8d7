package app.elrolia

import analytics2.AnalyticsTracker
import io.reactivex.schedulers.Schedulers
import dateformat.DateFormats
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import level.travel.business_logic.facade.destination_place.DestinationPlaceFacade
import level.travel.model.analytic_objects.select_flight_dates.SelectElroLiaParamsAnalyticObject
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.plusDays
import io.reactivex.Single

class SelectElroLiaInteractorImpl(
    private val destinationPlaceFacade: DestinationPlaceFacade,
    private val analyticsFacade: AnalyticsTracker
): SelectElroLiaInteractor {

    private companion object {

        const val ANALYTIC_SCREEN_NAME_SELECT_FLIGHT_DATES_SCREEN = "SelectElroLia"
        const val NIGHTS_DEFAULT_COUNT = 30
    }

    /**
     * Builds one entry per day from startDate up to, but not including, endDate, each allowing 0
     * to 29 nights. Example: the 1st to the 4th gives keys for the 1st, 2nd and 3rd. An endDate
     * not after startDate gives an empty map.
     */
    private fun buildFlightsAndNights(startDate: Date, endDate: Date): FlightsAndNightsPlainObject {
        // LinkedHashMap keeps the dates in ascending insertion order.
        val map = LinkedHashMap<Date, ArrayList<Int>>()
        var date = startDate
        while (date.before(endDate)) {
            val nightsToStay = ArrayList<Int>(NIGHTS_DEFAULT_COUNT)
            // Nights run from 0 to NIGHTS_DEFAULT_COUNT - 1, that is 0..29.
            for (i in 0 until NIGHTS_DEFAULT_COUNT) {
                nightsToStay.add(i)
            }
            map[date] = nightsToStay
            date = date.plusDays(1)
        }
        return FlightsAndNightsPlainObject(map)
    }

    override fun trackScreenOpened() {
        analyticsFacade.run {
            logApplyButtonClick(ANALYTIC_SCREEN_NAME_SELECT_FLIGHT_DATES_SCREEN)
        }
    }

    override fun trackScreenClosed() {
        analyticsFacade.run {
            logCancelButtonClick(ANALYTIC_SCREEN_NAME_SELECT_FLIGHT_DATES_SCREEN)
        }
    }

    override fun trackTourRequest(request: TourRequestPlainObject) {
        analyticsFacade.run {
            // The request goes out as the value keyed by the screen name under a screen_view
            // event.
            logEventWithParams(
                "screen_view",
                ANALYTIC_SCREEN_NAME_SELECT_FLIGHT_DATES_SCREEN to SelectElroLiaParamsAnalyticObject(request)
            )
        }
    }

    override fun loadFlightsAndNights(
        searchType: SearchType,
        startPlaceId: Int,
        endPlaceId: Int,
        startDate: Date,
        endDate: Date
    ): Single<FlightsAndNightsPlainObject> {
        // The facade takes dotted date strings; the Date values are kept for building the result
        // locally.
        val startDateString = DateFormats.dottedDateFormat().format(startDate)
        val endDateString = DateFormats.dottedDateFormat().format(endDate)

        return when (searchType) {
            SearchType.PACKAGE -> {
                destinationPlaceFacade.run {
                    getFlightsAndNights(
                        cityId = startPlaceId,
                        countryId = endPlaceId,
                        dateFrom = startDateString,
                        dateTo = endDateString
                    )
                }
                    .onErrorReturn {
                        buildFlightsAndNights(startDate, endDate)
                    }
                    .subscribeOn(Schedulers.io())
            }

            SearchType.HOTEL -> {
                // No request for hotels: the dates are built locally
                Single.just(
                    buildFlightsAndNights(startDate, endDate)
                )
                    .subscribeOn(Schedulers.io())
            }
        }
    }
}
