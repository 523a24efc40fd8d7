/*
 * Implements OrderService by forwarding each call to OrderApi. The create and pre-build calls also
 * pass the SessionController token, which is read at the moment of the call.
 */
package level.travel.business_logic.service.order

import level.travel.model.plain_object.order.common.request.OrderRequestPlainObject
import level.travel.model.plain_object.order.create.response.OrderCreateResponse
import level.travel.model.plain_object.order.payment_method.OrderPaymentMethodsResponse
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse
import level.travel.presentation.SessionController
import io.reactivex.Single
import api.OrderApi

class DefaultOrderService(
        private val orderApi: OrderApi,
        private val sessionProvider: SessionController
) : OrderService {
    override fun getPaymentMethods(bookingId: Int): Single<OrderPaymentMethodsResponse> {
        return orderApi.getPaymentMethods(bookingId)
    }

    override fun createOrder(order: OrderRequestPlainObject): Single<OrderCreateResponse> {
        // When the session has no token, an empty string is sent instead.
        return orderApi.createOrder(sessionProvider.token.orEmpty(), order)
    }

    override fun preBuildOrder(order: OrderRequestPlainObject): Single<OrderPreBuildResponse> {
        // The token is passed exactly as SessionController returns it.
        return orderApi.preBuildOrder(sessionProvider.token, order)
    }
}
