/*
 * One price matrix cell: start date, duration, price, coefficient, empty flag and link.
 */
package level.travel.model.dto

import org.joda.time.LocalDate

class TourPriceMatrixEntryDto(
    val startDate: LocalDate,
    val duration: Int,
    val price: Int,
    val priceCoefficient: Double,
    val isEmpty: Boolean,
    val link: String,
)
