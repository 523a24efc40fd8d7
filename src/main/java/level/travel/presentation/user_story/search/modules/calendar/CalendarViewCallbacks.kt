/*
 * Turns CalendarListener calls from the calendar view into CalendarEvent values for the view
 * model: cancel sends Reset, a date click sends DateClick, and reset sends HapticFeedback.
 */
package level.travel.presentation.user_story.search.modules.calendar

import level.travel.model.enums.search.CalendarDateClick
import level.travel.presentation.components.features.search.calendar.CalendarListener

class CalendarViewCallbacks(private val viewModel: CalendarViewModel) : CalendarListener {

    override fun onCancel() {
        viewModel.setEvent(CalendarEvent.Reset)
    }

    override fun onDateClick(type: CalendarDateClick) {
        viewModel.setEvent(CalendarEvent.DateClick(type))
    }

    override fun onReset() {
        viewModel.setEvent(CalendarEvent.HapticFeedback)
    }
}
