/*
 * Lists the screen actions that CalendarViewModel.handleEvent dispatches; each object maps to one
 * handler, and DateClick also carries which date field was clicked.
 */
package level.travel.presentation.user_story.search.modules.calendar

import level.travel.model.enums.search.CalendarDateClick
import level.travel.presentation.components.view_model.NavigationAction

sealed class CalendarEvent : NavigationAction {

    object Search : CalendarEvent()

    object Apply : CalendarEvent()

    object Back : CalendarEvent()

    object Close : CalendarEvent()

    object HapticFeedback : CalendarEvent()

    class DateClick(val type: CalendarDateClick) : CalendarEvent()

    object Reset : CalendarEvent()
}
