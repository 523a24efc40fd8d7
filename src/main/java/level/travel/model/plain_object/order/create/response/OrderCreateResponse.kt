package level.travel.model.plain_object.order.create.response

import f8.c_2

import level.travel.model.ISuccessResponse
import level.travel.model.plain_object.order.prebuild.response.OrderCreatePlainObject

/**
 * success is the override required by ISuccessResponse. orderErrors may be null here, unlike in
 * OrderPreBuildResponse, and maps each key to a list of messages.
 */
class OrderCreateResponse(
		@c_2("success") override val success: Boolean,
		@c_2("order_errors") val orderErrors: Map<String, List<String>>?,
		@c_2("order") val order: OrderCreatePlainObject
) : ISuccessResponse
