/*
 * Top-level reply whose order key holds the order's id and its payment methods.
 */
package level.travel.model.plain_object.order.payment_method

import com.google.gson.annotations.SerializedName

class OrderPaymentMethodsResponse(
		@SerializedName("order") val order: OrderPaymentMethodsPlainObject
)
