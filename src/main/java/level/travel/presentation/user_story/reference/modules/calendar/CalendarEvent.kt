/*
 * A closed set of calendar events that can be dispatched as NavigationAction values, so a `when`
 * over them can be exhaustive.
 */
package level.travel.presentation.user_story.reference.modules.calendar

import level.travel.model.enums.search.CalendarDateClick
import level.travel.presentation.components.view_model.NavigationAction

sealed class CalendarEvent : NavigationAction {
    object DismissRequested : CalendarEvent()

    object ConfirmRequested : CalendarEvent()

    object ResetRequested : CalendarEvent()

    object ClearRequested : CalendarEvent()

    /**
     * Only event that carries data: the kind of date click.
     */
    class DateClicked(
        val type: CalendarDateClick
    ) : CalendarEvent()

    object OpenRequested: CalendarEvent()
}
