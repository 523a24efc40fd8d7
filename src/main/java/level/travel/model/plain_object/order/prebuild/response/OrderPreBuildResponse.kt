/*
 * Wraps a pre-build reply: success, whether the order is valid, per-key error lists and the
 * pre-built order; orderErrors is declared non-null here.
 */
package level.travel.model.plain_object.order.prebuild.response

import com.google.gson.annotations.SerializedName

class OrderPreBuildResponse(
		@SerializedName("success") val success: Boolean,
		@SerializedName("order_valid") val orderValid: Boolean,
		@SerializedName("order_errors") val orderErrors: Map<String, List<String>>,
		@SerializedName("order") val order: OrderPreBuildPlainObject
)
