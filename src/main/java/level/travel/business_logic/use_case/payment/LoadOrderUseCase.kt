package level.travel.business_logic.use_case.payment

import io.reactivex.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import level.travel.business_logic.facade.client.ClientFacade
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

class LoadOrderUseCase(
    private val clientFacade: ClientFacade,
): ClientOrderFetcher {

    /**
     * The order is requested with the current client's auth token.
     */
    private fun fetch(
        orderId: Int,
        orderPin: String,
    ): Maybe<ClientOrderPlainObject> =
        clientFacade.loadLocalClient()
            .flatMap { client ->
                clientFacade.fetchOrder(client.authToken, orderPin, orderId)
            }

    /**
     * Returns null when there is no current client or the order lookup is empty.
     */
    override suspend fun fetchClientOrder(
        orderId: Int,
        orderPin: String,
    ): ClientOrderPlainObject? = withContext(Dispatchers.IO) {
        fetch(orderId, orderPin).await()
    }
}
