/*
 * Builds the order-create DTO from a client order, taking id and search type from its package.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TotalDto
import level.travel.model.dto.order.OrderCreateDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object OrderCreateMapper {

    fun map(
        from: ClientOrderPlainObject,
    ): OrderCreateDto {
        // The total is built inline the same way TotalMapper.map builds it, from fullPrice and the
        // price info map.
        return OrderCreateDto(
            id = from.pkg.id,
            searchType = from.pkg.searchType,
            state = from.state,
            total = TotalDto(
                totalPrice = from.fullPrice,
                priceInfo = PriceInfoMapper.toPriceInfoMap(from.priceInfo),
            )
        )
    }
}
