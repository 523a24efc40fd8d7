/*
 * Holds the one-off navigation result of the calendar screen: Apply hands the tour request and the
 * picked calendar dates back to the caller.
 */
package level.travel.presentation.user_story.search.modules.calendar

import level.travel.model.dto.search.CalendarDatesDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

sealed class CalendarEffect : NavigationState {
    class Apply(
        val tourRequest: TourRequestPlainObject,
        val dates: CalendarDatesDto,
    ) : CalendarEffect()

}
