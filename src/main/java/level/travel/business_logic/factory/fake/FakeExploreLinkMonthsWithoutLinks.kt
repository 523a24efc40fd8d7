/*
 * Builds month samples that all have an empty link string and the same price, 12045. They differ
 * only in label and PriceSegment, so a change in how they render comes from the segment alone.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkMonthsDto
import level.travel.model.enums.PriceSegment

object FakeExploreLinkMonthsWithoutLinks {
    fun createJanuary() = ExploreLinkMonthsDto("Янавть", "", 12045, PriceSegment.DEFAULT)

    fun createFebruary() = ExploreLinkMonthsDto("Февраль", "", 12045, PriceSegment.EMPTY)

    /**
     * This sample and createMarchLow share a label and a price and differ only in segment, HIGH
     * against LOW.
     */
    fun createMarchHigh() = ExploreLinkMonthsDto("Март", "", 12045, PriceSegment.HIGH)

    fun createMarchLow() = ExploreLinkMonthsDto("Март", "", 12045, PriceSegment.LOW)

    fun createApril() = ExploreLinkMonthsDto("Апрель", "", 12045, PriceSegment.MEDIUM)
}
