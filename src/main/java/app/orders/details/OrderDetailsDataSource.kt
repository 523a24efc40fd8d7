package app.orders.details

import io.reactivex.Maybe
import level.travel.model.plain_object.client.ClientPlainObject
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

/**
 * The order details screen's data: the order by id (with a pin when there is no session), the
 * stored client and the screen's analytics.
 */
interface OrderDetailsDataSource {
    fun getClient(): Maybe<ClientPlainObject>

    fun fetchClientOrder(authToken: String?, pin: String?, orderId: Int): Maybe<ClientOrderPlainObject>

    fun trackOrderDetailsView(order: ClientOrderPlainObject)

    fun saveOrderHit(order: ClientOrderPlainObject)

    fun handleDeepLink(order: ClientOrderPlainObject, deepLink: String)
}
