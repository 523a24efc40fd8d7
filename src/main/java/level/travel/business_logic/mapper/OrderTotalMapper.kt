/*
 * Builds a TotalDto from a prebuilt order's full price and its price info, which PriceInfoMapper
 * converts.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TotalDto
import level.travel.model.plain_object.order.prebuild.response.OrderPlainObject

object OrderTotalMapper {

    fun toTotalDto(from: OrderPlainObject): TotalDto {
        return TotalDto(
            totalPrice = from.fullPrice,
            priceInfo = PriceInfoMapper.toPriceInfoMap(from.priceInfo)
        )
    }
}
