/*
 * Builds the live promo DTO by mapping latest orders, hot prices per country and hot tours through
 * their mappers, and copies today's count of found tours.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.LiveInfoPromoDto
import level.travel.model.plain_object.search.LiveInfoPromoPlainObject

class LiveInfoPromoMapper private constructor() {

    /**
     * A null hot-price list becomes empty, while latestOrders and hotTours are mapped directly.
     */
    fun map(from: LiveInfoPromoPlainObject): LiveInfoPromoDto {
        return LiveInfoPromoDto(
            from.latestOrders.map { LatestOrderMapper.instance.map(it) },
            from.hotPricesForCountry?.map { HotPriceForCountryMapper.toDto(it) }.orEmpty(),
            from.hotTours.map { HotTourMapper.toDto(it) },
            from.foundToursToday
        )
    }

    companion object {
        val instance = LiveInfoPromoMapper()
    }
}
