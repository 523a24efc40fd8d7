/*
 * Builds the calendar screen state from a tour request, deriving the departure city name and a
 * CalendarViewState from the request's search type, the flex-dates flag and an optional saved
 * period.
 */
package level.travel.presentation.user_story.search.modules.calendar

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.dto.search.DatesPeriodDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.calendar.CalendarViewState
import level.travel.presentation.components.view_model.NavigationMarker

class CalendarState(
    val tourRequest: TourRequestPlainObject = TourRequestFactory.createDefaultTourRequest(),
    enableFlexDates: Boolean = true,
    dto : DatesPeriodDto? = null,
) : NavigationMarker {

    val departureCityName: String = tourRequest.departureCityNameRu

    /**
     * The view state is built once per CalendarState, so each new state instance brings its own
     * view state and period flow.
     */
    val viewState: CalendarViewState = CalendarViewState(tourRequest.searchType, enableFlexDates, dto)

}
