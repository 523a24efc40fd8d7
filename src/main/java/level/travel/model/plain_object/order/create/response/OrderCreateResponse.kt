/*
 * Wraps the reply to an order creation: a success flag, an optional map of error-message lists,
 * and the created order.
 */
package level.travel.model.plain_object.order.create.response

import com.google.gson.annotations.SerializedName

import level.travel.model.ISuccessResponse
import level.travel.model.plain_object.order.prebuild.response.OrderCreatePlainObject

/**
 * success satisfies ISuccessResponse; orderErrors is null when its key is absent, so callers must
 * null-check it before reading.
 */
class OrderCreateResponse(
		@SerializedName("success") override val success: Boolean,
		@SerializedName("order_errors") val orderErrors: Map<String, List<String>>?,
		@SerializedName("order") val order: OrderCreatePlainObject
) : ISuccessResponse
