/*
 * Maps month links to DTOs and tags each one with a PriceSegment based on how far its price is
 * above the cheapest priced month in the same list. The cheapest month is found once, and then
 * every month is compared to it. Months with no price get EMPTY.
 */
package app.explore.mapper

import level.travel.model.dto.explore.ExploreLinkMonthsDto
import level.travel.model.enums.PriceSegment
import level.travel.model.plain_object.explore.ExploreLinkMonthPlainObject

object ExploreLinkMonthsMapper {

    fun toDtoList(from: List<ExploreLinkMonthPlainObject>): List<ExploreLinkMonthsDto> {
        if (from.isEmpty()) return emptyList()

        // Unpriced months are filtered out first, so inside the per-month let below, where the
        // month has a price, a cheapest item always exists.
        val cheapestMonthItem = from.filter { it.price != null }.minByOrNull { it.price!! }

        return from.map { m ->
            val segment =
                m.price?.let { price ->
                    val cheapestPrice = (cheapestMonthItem?.price ?: 0).toLong()
                    // Integer division truncates, so with a cheapest price of 40000, a price of
                    // 41500 gives 103 - 100 = 3. A cheapest price of zero or below can't be
                    // divided by, so a matching month gets 0 and any other month gets
                    // Long.MAX_VALUE, which falls to DEFAULT.
                    val priceDiff =
                        if (cheapestPrice > 0) price.toLong() * 100 / cheapestPrice - 100
                        else if (price.toLong() == cheapestPrice) 0L
                        else Long.MAX_VALUE
                    // priceDiff is the percent above the cheapest month. For example, with
                    // cheapest 40000, 41200 gives 3 (HIGH) and 44000 gives 10
                    // (MEDIUM).
                    when {
                        priceDiff <= 3 -> PriceSegment.HIGH
                        priceDiff <= 10 -> PriceSegment.MEDIUM
                        priceDiff <= 15 -> PriceSegment.LOW
                        else -> PriceSegment.DEFAULT
                    }
                } ?: PriceSegment.EMPTY
            ExploreLinkMonthsDto(
                text = m.text,
                link = m.link,
                price = m.price,
                segment = segment
            )
        }
    }
}
