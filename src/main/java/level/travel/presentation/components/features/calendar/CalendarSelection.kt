/*
 * Turns calendar taps and shift requests into updates of the CalendarViewState fields, with
 * departureDate picked before arrivalDate. onCalendarDateClick decides which end a tapped date
 * sets and reports it through CalendarListener. The shift functions move one chosen date by a
 * number of days, but only when the range rules hold. adjustMonthOnSelect decrements the month
 * offsets for a date that falls inside a window.
 */
package level.travel.presentation.components.features.calendar

import level.travel.model.enums.search.CalendarDateClick
import level.travel.presentation.components.features.search.calendar.CalendarListener
import level.travel.presentation.util.extensions.countDaysBetween
import level.travel.presentation.util.extensions.isLocalDateInRange
import org.joda.time.LocalDate

/**
 * The departure window is tested first, so a date lying in both windows changes only the departure
 * offsets; a date equal to the chosen date changes nothing.
 */
fun CalendarViewState.adjustMonthOnSelect(date: LocalDate) {
    when {
        isLocalDateInRange(date, departureStartDate.value, departureEndDate.value) -> when {
            date > departureDate.value -> departureEndOffset.value--
            date < departureDate.value -> departureStartOffset.value--
        }
        isLocalDateInRange(date, arrivalStartDate.value, arrivalEndDate.value) -> when {
            date > arrivalDate.value -> arrivalEndOffset.value--
            date < arrivalDate.value -> arrivalStartOffset.value--
        }
    }
}

fun CalendarViewState.shiftFromDate(days: Int, onSuccess: () -> Unit) {
    // Any missing date ends the shift silently without calling onSuccess. Only arrivalDate is
    // moved; arrivalStartDate is shifted here just to test that it stays after departureEndDate.
    val newFromDate = arrivalDate.value?.plusDays(days) ?: return
    val newFromStartDate = arrivalStartDate.value?.plusDays(days) ?: return

    val toDate = departureDate.value ?: return
    val toEndDate = departureEndDate.value ?: return
    if (newFromStartDate > toEndDate) {
        // the selected range may not exceed 30 days
        if (newFromDate.countDaysBetween(toDate) <= 30
        ) {
            arrivalDate.value = newFromDate
            onSuccess()
        }
    }
}

fun CalendarViewState.shiftToDate(days: Int, onSuccess: () -> Unit) {
    val newToDate = departureDate.value?.plusDays(days) ?: return
    val newToStartDate = departureStartDate.value?.plusDays(days) ?: return

    val newToEndDate = departureEndDate.value?.plusDays(days) ?: return
    val fromDate = arrivalDate.value
    val fromStartDate = arrivalStartDate.value
    // The shifted start must be after currentDate, and the shifted end must fall before
    // arrivalStartDate when that exists; with no arrivalDate the 30-day check is skipped.
    if (newToStartDate > currentDate) {
        if (fromStartDate == null || newToEndDate < fromStartDate) {
            // the selected range may not exceed 30 days
            if (fromDate == null || fromDate.countDaysBetween(newToDate) <= 30
            ) {
                departureDate.value = newToDate
                onSuccess()
            }
        }
    }
}

/**
 * Returns whatever onDateClick returns. The first tap sets departureDate, and so does a tap on or
 * before departureStartDate while arrivalDate is null. The next tap sets arrivalDate only while
 * arrivalStartDate is null. Otherwise the last branch starts over and clears every offset.
 */
fun CalendarViewState.onCalendarDateClick(
    selectedDate: LocalDate,
    callbacks: CalendarListener
) = when {
    (departureDate.value == null ||
            (arrivalDate.value == null && selectedDate <= departureStartDate.value)) -> {
        departureDate.value = selectedDate
        departureStartOffset.value = 0
        departureEndOffset.value = 0
        callbacks.onDateClick(
            CalendarDateClick.From
        )
    }
    arrivalStartDate.value == null -> {
        arrivalDate.value = selectedDate
        callbacks.onDateClick(
            CalendarDateClick.To
        )
    }
    else -> {
        departureDate.value = selectedDate
        arrivalDate.value = null
        departureStartOffset.value = 0
        departureEndOffset.value = 0
        arrivalStartOffset.value = 0
        arrivalEndOffset.value = 0
        callbacks.onDateClick(
            CalendarDateClick.From
        )
    }
}
