/*
 * Lets the calendar report cancellation, a clicked date or a reset.
 */
package level.travel.presentation.components.features.search.calendar

import level.travel.model.enums.search.CalendarDateClick

interface CalendarListener {

	fun onCancel ()
	fun onDateClick (date: CalendarDateClick)
	fun onReset ()
}
