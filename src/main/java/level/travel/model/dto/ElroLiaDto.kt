/*
 * Carries a required flight date and night count, plus nullable flex day and night values and
 * exact or ranged start and end dates.
 */
package level.travel.model.dto

import java.util.Date

data class ElroLiaDto(
    val flightDate: Date,
    val nights: Int,
    val flexDays: Int?,
    val flexNights: Int?,
    val startDate: Date?,
    val startDateFrom: Date?,
    val startDateTo: Date?,
    val endDate: Date?,
    val endDateFrom: Date?,
    val endDateTo: Date?
)
