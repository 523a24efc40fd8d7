/*
 * Lists the payment methods offered for one order; the JSON id of that order is exposed here as
 * orderId.
 */
package level.travel.model.plain_object.order.payment_method

import com.google.gson.annotations.SerializedName

import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject

class OrderPaymentMethodsPlainObject(
		@SerializedName("id") val orderId: Int,
		@SerializedName("payment_methods") val paymentMethods: List<OrderPaymentMethodPlainObject>
)
