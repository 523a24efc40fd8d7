/*
 * Turns a cancellation reason into an OrderCancellationReasonDto, field for field.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderCancellationReasonDto
import level.travel.model.plain_object.OrderCancellationReasonPlainObject

object OrderCancellationReasonMapper {

    /**
     * id, title and needsDoc come from the source.
     */
    fun toDto(from: OrderCancellationReasonPlainObject): OrderCancellationReasonDto {
        // Named arguments keep each value on its matching field if the constructor's order
        // changes.
        return OrderCancellationReasonDto(
            id = from.id,
            title = from.title,
            needsDoc = from.needsDoc
        )
    }
}
