package level.travel.model.plain_object.order.prebuild.response

import f8.c_2

/**
 * Unlike OrderCreateResponse, this class does not implement ISuccessResponse, and its orderErrors
 * map is non-null.
 */
class OrderPreBuildResponse(
		@c_2("success") val success: Boolean,
		@c_2("order_valid") val orderValid: Boolean,
		@c_2("order_errors") val orderErrors: Map<String, List<String>>,
		@c_2("order") val order: OrderPreBuildPlainObject
)
