/*
 * Turns a price chart response into chart entries, one per result item. Each entry pairs the price
 * with a Joda LocalDate built from the item's start date.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.plain_object.TourPriceChartResponse
import org.joda.time.LocalDate

class TourPriceChartMapper private constructor() {

    fun map(from: TourPriceChartResponse): TourPriceChartDto {
        return TourPriceChartDto(
            from.result.map {
                TourPriceChartEntryDto(it.price, LocalDate(it.startDate.date))
            }
        )
    }

    companion object {
        val instance = TourPriceChartMapper()
    }
}
