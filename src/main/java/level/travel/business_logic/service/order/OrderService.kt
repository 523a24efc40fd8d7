/*
 * Declares the order calls on Single: payment methods for a booking, and pre-building or creating
 * an order.
 */
package level.travel.business_logic.service.order

import level.travel.model.plain_object.order.common.request.OrderRequestPlainObject
import level.travel.model.plain_object.order.create.response.OrderCreateResponse
import level.travel.model.plain_object.order.payment_method.OrderPaymentMethodsResponse
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse
import io.reactivex.Single

interface OrderService {
    fun getPaymentMethods(bookingId: Int): Single<OrderPaymentMethodsResponse>

    /**
     * Takes the same request type as preBuildOrder.
     */
    fun createOrder(orderRequestPlainObject: OrderRequestPlainObject): Single<OrderCreateResponse>

    fun preBuildOrder(orderRequestPlainObject: OrderRequestPlainObject): Single<OrderPreBuildResponse>
}
