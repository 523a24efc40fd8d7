/*
 * Converts a price matrix response into rows of entries, giving each cell the percentage by which
 * its price exceeds the cheapest real price in the matrix.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.model.plain_object.TourPriceMatrixResponse
import org.joda.time.LocalDate

object TourPriceMatrixMapper {
    fun mapTo(from: TourPriceMatrixResponse): TourPriceMatrixDto {
        // Cells flagged empty or priced 0 are left out of the minimum, so they cannot pull every
        // coefficient toward a zero base.
        val minPrice = from.result.values
            .asSequence()
            .flatMap { it.values }
            .filterNot { it.isEmpty == true || it.price == 0 }
            .minOfOrNull { it.price }

        // Cells with duration at most 1 and price at most 0 are removed, but rows are kept even if
        // they end up empty. The coefficient is (price / min - 1) * 100: with min 40000, a cell at
        // 50000 gets 25.0 and the cheapest cell gets 0.0. If no cell qualifies for the minimum,
        // every coefficient is 0.0.
        val list = from.result.values
            .map { row ->
                row.values
                    .filter { !(it.duration <= 1 && it.price <= 0) }
                    .map { cell ->
                        TourPriceMatrixEntryDto(
                            startDate = LocalDate(cell.startDate.date),
                            duration = cell.duration,
                            price = cell.price,
                            // if minPrice is null fill 0% for all
                            priceCoefficient = minPrice?.let { (cell.price.toDouble() / it - 1) * 100 } ?: 0.0,
                            isEmpty = cell.isEmpty == true,
                            link = cell.link
                        )
                    }
            }

        return TourPriceMatrixDto(list)
    }
}
