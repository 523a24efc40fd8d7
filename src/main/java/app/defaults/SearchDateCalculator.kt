/*
 * Works out the date limits and default night counts for a search, choosing the value with an
 * exhaustive when over SearchType. The earliest package date depends on the time of day, checked
 * against 18:00 at UTC+3. The latest date is the same for both search types.
 */
package app.defaults

import level.travel.model.enums.SearchType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/** Search date limits and defaults by search type. */
object SearchDateCalculator {

    // Two days once 18:00 at UTC+3 has passed today, otherwise one.
    private fun minDayOffset(): Int =
        if (DateTime()
                .withZone(DateTimeZone.forOffsetHours(3))
                .millisOfDay()
                .withMinimumValue()
                .withHourOfDay(18)
                .isBeforeNow
        ) {
            // Example: at 19:30 UTC+3 the 18:00 cutoff is already past, so a package search starts
            // the day after tomorrow.
            2
        } else {
            1
        }

    /**
     * LocalDate() uses the device's default time zone, while the offset uses a fixed UTC+3 cutoff.
     */
    fun minSearchDate(searchType: SearchType): LocalDate {
        return when (searchType) {
            // Hotel searches may start today. Package searches start one or two days ahead.
            SearchType.PACKAGE -> LocalDate().plusDays(minDayOffset())
            SearchType.HOTEL -> LocalDate()
        }
    }

    fun maxSearchDate(searchType: SearchType): LocalDate {
        return when (searchType) {
            // Rolls to the last day of the month eight months ahead, for example 10 March becomes
            // 30 November.
            SearchType.PACKAGE -> LocalDate().plusMonths(8).dayOfMonth().withMaximumValue()
            SearchType.HOTEL -> LocalDate().plusMonths(8).dayOfMonth().withMaximumValue()
        }
    }

    /**
     * Package searches default to two nights and hotel searches to one.
     */
    fun defaultNights(searchType: SearchType): Int {
        return when (searchType) {
            SearchType.PACKAGE -> 2
            SearchType.HOTEL -> 1
        }
    }
}
