/*
 * Turns a list of order price items into a map keyed by price id, in ascending orderWeight order.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderPriceInfoDto
import level.travel.model.plain_object.order.common.response.OrderPriceInfoPlainObject

object PriceInfoMapper {
    fun toPriceInfoMap(from: List<OrderPriceInfoPlainObject>): LinkedHashMap<String, OrderPriceInfoDto> =
        from.map { OrderPriceInfoDto(it.priceId ?: "unknown", it.title, it.amount, it.orderWeight) }
            .sortedBy { it.orderWeight }
            .associateByTo(linkedMapOf()) { it.priceId }
}
