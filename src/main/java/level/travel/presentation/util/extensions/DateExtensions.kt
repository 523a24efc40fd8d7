/*
 * Compares, shifts and formats dates across java.util.Date, Calendar and Joda-Time types. The
 * range checks treat their bounds as whole days, and isDateInRange widens them to local midnight
 * and the last millisecond of the day. formatDateRange picks one day or a start…end text from
 * which dates are present and from isSameDay. iterateMonths walks a YearMonth range lazily, one
 * month per step.
 */
package level.travel.presentation.util.extensions

import dateformat.DateFormats
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * True only when start is strictly before end, so equal bounds give false even on that day. A
 * receiver at 08:00 on the start day still counts, because the lower bound is moved back to 00:00.
 */
fun Date.isDateInRange(start: Date, end: Date): Boolean {
    val calendarFrom = Calendar.getInstance().apply {
        time = start
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val calendarTo = Calendar.getInstance().apply {
        time = end
        set(Calendar.HOUR_OF_DAY, getMaximum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getMaximum(Calendar.MINUTE))
        set(Calendar.SECOND, getMaximum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getMaximum(Calendar.MILLISECOND))
    }
    val dateFrom = calendarFrom.time
    val dateTo = calendarTo.time

    return start.before(end) && !before(dateFrom) && !after(dateTo)
}

// Function to calculate the difference in days between two dates
fun Date.daysBetween(date: Date): Int {
    // The order of the two dates does not matter, and partial days are truncated: a 36-hour gap
    // gives 1.
    val diff = Math.abs(time - date.time)
    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
}

/**
 * With both dates present, the result is two day-month texts joined by an ellipsis character, or
 * one text if both fall on the same local day. With only one date present, that date alone is
 * formatted.
 */
fun formatDateRange(startDate: Date?, endDate: Date?): String {
    return when {
        // Handle case where both dates are null
        startDate == null && endDate == null -> ""

        startDate != null && endDate != null -> {
            when {
                // This is true when both instants fall on the same local calendar day.
                startDate.isSameDay(endDate) -> DateFormats.dayMonthFormat().format(startDate)
                else -> "${DateFormats.dayMonthFormat().format(startDate)}\u2026${DateFormats.dayMonthFormat().format(endDate)}"
            }
        }

        // Reached only when startDate is null.
        endDate != null -> DateFormats.dayMonthFormat().format(endDate)

        else -> DateFormats.dayMonthFormat().format(startDate!!)
    }
}

/**
 * toDate places each LocalDate at the start of that day in the default zone, so two equal dates
 * come out as one day.
 */
fun formatLocalDateRange(startDate: LocalDate, endDate: LocalDate): String {
    return formatDateRange(startDate.toDate(), endDate.toDate())
}

/**
 * Reads the largest day of month from the first day of that month, for example 29 for February in
 * a leap year.
 */
fun YearMonth.daysInMonth(): Int {
    return toLocalDate(1).dayOfMonth().maximumValue
}

fun LocalDate.toYearMonth() = YearMonth(year, monthOfYear)

/**
 * Both bounds are inclusive, and a null in any argument gives false.
 */
fun isLocalDateInRange(date: LocalDate?, from: LocalDate?, to: LocalDate?) = if (date != null && from != null && to != null) date in from..to else false

fun Date.isSameDay(date: Date) = LocalDate.fromDateFields(this) == LocalDate.fromDateFields(date)

/**
 * The result is empty when start is after endInclusive. Each call gives a fresh iterator.
 */
fun ClosedRange<YearMonth>.iterateMonths(): Iterator<YearMonth> = object : AbstractIterator<YearMonth>() {
    private var current = start

    override fun computeNext() {
        if (current > endInclusive)
            done()
        else {
            setNext(current)
            current = current.plusMonths(1)
        }
    }
}

/**
 * Counts from other up to this, so the result is positive when this is the later date.
 */
fun LocalDate.countDaysBetween(other: LocalDate) = Days.daysBetween(other, this).days

fun Date.minusDays(days: Int) = plusDays(-days)

/**
 * Works in the default time zone, and adding to DAY_OF_YEAR carries across month and year
 * boundaries.
 */
fun Date.plusDays(days: Int) = toCalendar().apply {
    add(Calendar.DAY_OF_YEAR, days)
}.time

fun Date.toCalendar() = Calendar.getInstance().apply {
    time = this@toCalendar
}

/**
 * Unix time in whole seconds.
 */
fun DateTime.toTimestamp(): Long = millis / 1000
