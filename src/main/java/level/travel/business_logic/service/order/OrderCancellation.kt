/*
 * Declares suspending calls to cancel an order with one chosen reason plus extra reason ids, and
 * to list the reasons.
 */
package level.travel.business_logic.service.order

import level.travel.model.dto.order.OrderCancellationReasonDto
import level.travel.model.plain_object.order.common.response.OrderCancellationResponsePlainObject

interface OrderCancellation {
    suspend fun cancelOrder(searchId: String, orderKey: Int, reasonId: Int, customReasonIds: List<Int>): OrderCancellationResponsePlainObject

    suspend fun getReasons(): List<OrderCancellationReasonDto>
}
