/*
 * Converts order payment methods into OrderPaymentMethodDtos. OrderPreBuildMapper uses the result
 * both as the order's payment method list and to pick a default payment type.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.plain_object.order.common.response.OrderPaymentMethodPlainObject

object OrderPaymentMethodMapper {
    /**
     * The input list itself must be non-null. Entries missing either group or type are dropped, so
     * both non-null assertions below always find a value.
     */
    fun toOrderPaymentMethodDtos(from: List<OrderPaymentMethodPlainObject>) = from
            .filter { it.group != null && it.type != null }
            .map {
                // A null additionalData becomes an empty value through orEmpty. Every other field
                // is copied unchanged.
                OrderPaymentMethodDto(
                        group = it.group!!,
                        type = it.type!!,
                        label = it.label,
                        altLabel = it.altLabel,
                        enable = it.enable,
                        primary = it.primary,
                        amount = it.amount,
                        leftToPay = it.leftToPay,
                        description = it.description,
                        additionalData = it.additionalData.orEmpty(),
                        enableForToggle = it.enableForToggle
                )
            }
}
