/*
 * Cancels an order through the editing facade, passing the current session token with the order
 * and reason ids. The facade's Boolean answer, or any exception, is wrapped in a Result.
 */
package level.travel.business_logic.use_case.order.cancellation

import level.travel.business_logic.facade.order.OrderEditingApi
import level.travel.presentation.SessionController

class OrderCancellationUseCase(
    private val facade: OrderEditingApi,
    private val sessionProvider: SessionController,
) : OrderCancellationFunction {

    override suspend fun invoke(
        orderId: Int,
        reasonId: Int,
        reasonIds: List<Int>,
    ): Result<Boolean> = runCatching {
        // A null session token throws inside runCatching, so the caller gets a failed Result.
        facade.cancelOrder(
            sessionProvider.token!!,
            orderId,
            reasonId,
            reasonIds,
        )
    }
}
