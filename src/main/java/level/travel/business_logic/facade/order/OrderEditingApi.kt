/*
 * Declares suspending calls that load order cancellation reasons and cancel an order.
 */
package level.travel.business_logic.facade.order

import level.travel.model.dto.order.OrderCancellationReasonDto

interface OrderEditingApi {
  suspend fun fetchCancellationReasons(): List<OrderCancellationReasonDto>
  suspend fun cancelOrder(token: String, orderId: Int, reasonId: Int, reasonIds: List<Int>): Boolean
}
