/*
 * Builds a CalendarViewState once, at construction, from the request's search type, the flex-dates
 * flag and an optional starting period.
 */
package level.travel.presentation.user_story.reference.modules.calendar

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.dto.search.DatesPeriodDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.calendar.CalendarViewState
import level.travel.presentation.components.view_model.NavigationMarker

/**
 * With no arguments, the request is the factory's default tour request, flex dates are enabled and
 * no period is preset.
 */
class CalendarParams(
    tourRequest: TourRequestPlainObject = TourRequestFactory.createDefaultTourRequest(),
    enableFlexDates: Boolean = true,
    dto: DatesPeriodDto? = null
) : NavigationMarker {
    private val departureCityName = tourRequest.departureCityNameRu

    val viewState = CalendarViewState(
        searchType = tourRequest.searchType,
        enableFlexDates = enableFlexDates,
        dto = dto
    )
}
