/*
 * Fetches order cancellation reasons from the editing facade and wraps the list, or any thrown
 * exception, in a Result.
 */
package level.travel.business_logic.use_case.order.cancellation

import level.travel.business_logic.facade.order.OrderEditingApi
import level.travel.model.dto.order.OrderCancellationReasonDto

class CancellationReasonsUseCase(
    private val facade: OrderEditingApi,
) : CancellationReasonsFunction {
    /**
     * runCatching catches every Throwable, so coroutine cancellation also comes back as a failed
     * Result.
     */
    override suspend operator fun invoke(): Result<List<OrderCancellationReasonDto>> = runCatching {
        facade.fetchCancellationReasons()
    }
}
