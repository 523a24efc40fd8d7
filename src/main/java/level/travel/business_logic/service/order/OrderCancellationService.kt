/*
 * Implements OrderCancellation with suspend calls on two APIs. Cancellations go to OrderApi, while
 * reasons come from ReferencesApi and are mapped to DTOs.
 */
package level.travel.business_logic.service.order

import level.travel.business_logic.mapper.OrderCancellationReasonMapper
import level.travel.model.dto.order.OrderCancellationReasonDto
import level.travel.model.plain_object.order.common.request.OrderCancellationRequestPlainObject
import level.travel.model.plain_object.order.common.response.OrderCancellationResponsePlainObject
import api.OrderApi
import api.ReferencesApi

class OrderCancellationService(
        private val referenceApi: ReferencesApi,
        private val orderApi: OrderApi
) : OrderCancellation {
    override suspend fun cancelOrder(
        token: String,
        orderId: Int,
        reasonId: Int,
        reasonIds: List<Int>
    ): OrderCancellationResponsePlainObject {
        // The first argument is sent as the token, after the order id, with both reason arguments
        // packed into one request object.
        return orderApi.requestCancellation(orderId, token, OrderCancellationRequestPlainObject(reasonId, reasonIds))
    }

    override suspend fun getReasons(): List<OrderCancellationReasonDto> {
        // Each reason is mapped in order, so an empty list of reasons gives an empty result.
        return referenceApi.getOrderCancellationReasons()
                .reasons
                .map { OrderCancellationReasonMapper.toDto(it) }
    }
}
