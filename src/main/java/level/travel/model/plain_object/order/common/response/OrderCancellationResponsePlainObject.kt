/*
 * Response to a cancellation request, holding only whether it succeeded.
 */
package level.travel.model.plain_object.order.common.response

import com.google.gson.annotations.SerializedName

class OrderCancellationResponsePlainObject(
        @SerializedName("success")
        val success: Boolean
)
