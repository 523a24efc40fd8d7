package level.travel.business_logic.use_case.payment

import level.travel.model.plain_object.client.order.ClientOrderPlainObject

interface ClientOrderFetcher {
    /**
     * The token defaults to null, so callers may omit it.
     */
    suspend operator fun invoke(orderId: Int, token: String? = null): ClientOrderPlainObject
}
