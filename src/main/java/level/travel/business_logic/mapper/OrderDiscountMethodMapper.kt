/*
 * Maps order discount methods to DTOs, keeping only entries that carry a discount type.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.booking.OrderDiscountMethodDto
import level.travel.model.plain_object.order.common.response.OrderDiscountMethodPlainObject

object OrderDiscountMethodMapper {
    /**
     * Unlike the hotel mappers, this one needs a non-null list. The filter guarantees that
     * discountType!! holds a value.
     */
    fun toOrderDiscountMethodDtos(from: List<OrderDiscountMethodPlainObject>) = from.filter { it.discountType != null }.map {
        OrderDiscountMethodDto(
                discountType = it.discountType!!,
                label = it.label,
                enable = it.enable
        )
    }
}
