/*
 * Declares a suspending, argument-less call returning cancellation reasons in a Result.
 */
package level.travel.business_logic.use_case.order.cancellation

import level.travel.model.dto.order.OrderCancellationReasonDto

interface CancellationReasonsFunction : suspend () -> Result<List<OrderCancellationReasonDto>>
