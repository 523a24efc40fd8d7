package level.travel.business_logic.use_case.payment

import level.travel.model.plain_object.client.order.ClientOrderPlainObject

interface ClientOrderFetcher {
    /**
     * Loads the order with the current client's token; null without a client or an order.
     */
    suspend fun fetchClientOrder(orderId: Int, orderPin: String): ClientOrderPlainObject?
}
