package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderCancellationReasonDto
import level.travel.model.plain_object.OrderCancellationReasonPlainObject

object OrderCancellationReasonMapper {

    /**
     * needsDoc is always false; only id and title come from the source.
     */
    fun toDto(from: OrderCancellationReasonPlainObject): OrderCancellationReasonDto {
        return OrderCancellationReasonDto(
            id = from.id,
            title = from.title,
            needsDoc = false
        )
    }
}
