/*
 * Wraps the JSON reasons array as a list of cancellation reasons.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

data class OrderCancellationReasonsPlainObject(
    @SerializedName("reasons")
    val reasons: List<OrderCancellationReasonPlainObject>
)
