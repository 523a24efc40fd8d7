/*
 * Reports whether every listed payment method is an enabled card; an empty list also yields true.
 */
package level.travel.model.plain_object.client.order

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject

fun List<OrderPaymentMethodPlainObject>.canOnlyCard(): Boolean = all { it.type == PaymentType.CARD && it.enable }
