/*
 * Maps every order extra to an OrderExtraDto, one for one, without filtering.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderExtraDto
import level.travel.model.plain_object.order.common.response.OrderExtraPlainObject

object OrderExtraMapper {
    fun toOrderExtraDtos(from: List<OrderExtraPlainObject>) = from.map {
        // A null mandatory flag is treated as false. The name, code name and price are copied
        // unchanged.
        OrderExtraDto(
                name = it.name,
                codeName = it.codeName,
                price = it.price,
                mandatory = it.mandatory ?: false
        )
    }
}
