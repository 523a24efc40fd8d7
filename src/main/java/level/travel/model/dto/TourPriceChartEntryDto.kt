/*
 * Holds a start date with a nullable price; isSynthetic defaults to false.
 */
package level.travel.model.dto

import org.joda.time.LocalDate

class TourPriceChartEntryDto(
    val price: Int?,
    val startDate: LocalDate,
    val isSynthetic: Boolean = false
)
