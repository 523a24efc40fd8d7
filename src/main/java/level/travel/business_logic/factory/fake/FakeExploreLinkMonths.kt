/*
 * Gives sample month links for the explore screen. Each sample uses a different PriceSegment
 * (DEFAULT, EMPTY, HIGH, LOW or MEDIUM), and all but one carry the price 44775.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreLinkMonthsDto
import level.travel.model.enums.PriceSegment

object FakeExploreLinkMonths {
    fun createMarch() = ExploreLinkMonthsDto("Март", "/explore/Moscow-Russia/Turkey/february", 44775, PriceSegment.DEFAULT)

    /**
     * The only sample with a null price, and it is paired with PriceSegment.EMPTY, so it covers a
     * month with no price.
     */
    fun createFebruary() = ExploreLinkMonthsDto("Февраль", "/explore/Moscow-Russia/Turkey/february", null, PriceSegment.EMPTY)

    fun createJune() = ExploreLinkMonthsDto("Июнь", "/explore/Moscow-Russia/Turkey/february", 44775, PriceSegment.HIGH)

    fun createApril() = ExploreLinkMonthsDto("Апрель", "/explore/Moscow-Russia/Turkey/february", 44775, PriceSegment.LOW)

    fun createMay() = ExploreLinkMonthsDto("Май", "/explore/Moscow-Russia/Turkey/february", 44775, PriceSegment.MEDIUM)
}
