/*
 * Declares the flight-date selection step: three analytics hooks, and a load of flight and night
 * options for a search type, a pair of places and a date range.
 */
package app.elrolia

import level.travel.model.enums.SearchType
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import java.util.Date
import io.reactivex.Single

interface SelectElroLiaInteractor {

    fun trackScreenOpened()

    fun trackScreenClosed()

    fun trackTourRequest(request: TourRequestPlainObject)

    fun loadFlightsAndNights(
        searchType: SearchType,
        startPlaceId: Int,
        endPlaceId: Int,
        startDate: Date,
        endDate: Date
    ): Single<FlightsAndNightsPlainObject>
}
