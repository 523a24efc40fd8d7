package level.travel.business_logic.service.order

import level.travel.model.plain_object.order.common.request.OrderRequestPlainObject
import level.travel.model.plain_object.order.create.response.OrderCreateResponse
import level.travel.model.plain_object.order.payment_method.OrderPaymentMethodsResponse
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse
import level.travel.presentation.SessionController
import tb.v_2
import api.OrderApi

/**
 * The session token is read from SessionController on each call, so a changed session applies to
 * the next request.
 */
class DefaultOrderService(
        private val orderApi: OrderApi,
        private val sessionProvider: SessionController
) : OrderService {
    /**
     * Sends no session token, unlike createOrder and preBuildOrder.
     */
    override fun getPaymentMethods(bookingId: Int): v_2<OrderPaymentMethodsResponse> {
        return orderApi.getPaymentMethods(bookingId)
    }

    override fun createOrder(order: OrderRequestPlainObject): v_2<OrderCreateResponse> {
        return orderApi.createOrder(sessionProvider.token, order)
    }

    override fun preBuildOrder(order: OrderRequestPlainObject): v_2<OrderPreBuildResponse> {
        return orderApi.preBuildOrder(sessionProvider.token, order)
    }
}
