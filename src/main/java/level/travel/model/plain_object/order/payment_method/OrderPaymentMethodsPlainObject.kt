package level.travel.model.plain_object.order.payment_method

import f8.c_2

import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject

/**
 * The "id" key is exposed as orderId; paymentMethods is a non-null list and may be empty.
 */
class OrderPaymentMethodsPlainObject(
		@c_2("id") val orderId: Int,
		@c_2("payment_methods") val paymentMethods: List<OrderPaymentMethodPlainObject>
)
