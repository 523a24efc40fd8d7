/*
 * Holds a start date and an end date, each with its own from and to bounds.
 */
package level.travel.model.dto.search

import java.util.Date

class CalendarDatesDto(
    val startDate: Date,
    val startDateFrom: Date,
    val startDateTo: Date,
    val endDate: Date,
    val endDateFrom: Date,
    val endDateTo: Date
)
