/*
 * Describes one payment method for an order: group and type, labels, enable and primary flags,
 * amount and leftToPay, plus additionalData as string maps nested two levels deep.
 */
package level.travel.model.dto.order

import level.travel.model.enums.PaymentGroupType
import level.travel.model.enums.PaymentType

class OrderPaymentMethodDto(
        val group: PaymentGroupType,
        val type: PaymentType,
        val label: String,
        val altLabel: String?,
        val enable: Boolean,
        val primary: Boolean,
        val amount: Int,
        val leftToPay: Int,
        val description: String,
        val additionalData: Map<String, Map<String, String>>,
        val enableForToggle: Boolean
)
