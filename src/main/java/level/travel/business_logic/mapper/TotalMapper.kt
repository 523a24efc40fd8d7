/*
 * Builds a total DTO from a client order's full price and its price info, which PriceInfoMapper
 * turns into a map.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TotalDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

object TotalMapper {

    fun map(from: ClientOrderPlainObject): TotalDto {

        return TotalDto(
            totalPrice = from.fullPrice,
            priceInfo = PriceInfoMapper.toPriceInfoMap(from.priceInfo),
        )
    }
}
