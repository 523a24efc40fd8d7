package level.travel.model.plain_object.order.payment_method

import f8.c_2

/**
 * Wrapper for the payment methods, which sit under the "order" key.
 */
class OrderPaymentMethodsResponse(
		@c_2("order") val order: OrderPaymentMethodsPlainObject
)
