/*
 * Collects order and payment fields for analytics, filled from either an OrderDto or a
 * ClientOrderPlainObject.
 */
package level.travel.model.analytic_objects.order

import level.travel.model.dto.order.OrderDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

data class OrderDetailsAnalyticObject(
    val orderId: Int?,
    val orderSum: Int? = null,
    val orderState: String? = null,
    val paymentId: Int? = null,
    val paymentType: PaymentType? = null,
    val paymentStatus: String? = null,
    val deepLink: String? = null,
){
    /**
     * Takes only id, total price and stringified state; all payment fields and deepLink stay null.
     */
    constructor(order: OrderDto): this(
        orderId = order.id,
        orderSum = order.total.totalPrice,
        orderState = order.state.toString()
    )

    /**
     * Maps finalPrice and status plus payment type; paymentId and paymentStatus stay null.
     */
    constructor(order: ClientOrderPlainObject, deepLink: String? = null): this(
        orderId = order.id,
        orderSum = order.finalPrice,
        orderState = order.status,
        paymentId = null,
        paymentType = order.paymentType,
        deepLink = deepLink
    )
}
