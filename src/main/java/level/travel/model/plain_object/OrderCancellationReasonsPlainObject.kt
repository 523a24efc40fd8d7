package level.travel.model.plain_object

import f8.c_2

/**
 * A data class, so equality compares the reasons lists element by element.
 */
data class OrderCancellationReasonsPlainObject(
    @c_2("reasons")
    val reasons: List<OrderCancellationReasonPlainObject>
)
