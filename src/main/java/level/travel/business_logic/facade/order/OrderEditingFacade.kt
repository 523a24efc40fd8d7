/*
 * Implements order editing by passing each call to the cancellation service.
 */
package level.travel.business_logic.facade.order

import level.travel.business_logic.service.order.OrderCancellation
import level.travel.model.dto.order.OrderCancellationReasonDto

class OrderEditingFacade(
  private val orderCancellationService: OrderCancellation
) : OrderEditingApi {

  override suspend fun fetchCancellationReasons(): List<OrderCancellationReasonDto> =
      orderCancellationService.getReasons()

  /**
   * Only the success field of the service result is returned, so callers get a Boolean and no
   * other response data.
   */
  override suspend fun cancelOrder(token: String, orderId: Int, reasonId: Int, reasonIds: List<Int>) =
      orderCancellationService.cancelOrder(token, orderId, reasonId, reasonIds).success
}
