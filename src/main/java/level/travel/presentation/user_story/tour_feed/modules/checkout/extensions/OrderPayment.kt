/*
 * Derives an order's payment method and payment type from its stored fields. effectivePaymentType
 * swaps the stored type for a certificate type when a certificate discount applies, and
 * isCardPayment checks that derived type against a fixed card list. selectedPaymentType keeps the
 * stored type only while its method is enabled, and otherwise asks getToSelect.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.extensions

import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.DiscountType
import level.travel.model.enums.PaymentType
import level.travel.model.enums.getToSelect

internal fun OrderDto.findPaymentMethod(type: PaymentType? = null): OrderPaymentMethodDto? {
    // A null type falls back to the order's own paymentType, and the first method with that type
    // wins.
    return paymentMethods.find { it.type == (type ?: paymentType) }
}

val OrderDto.isCardPayment: Boolean
    get() {
        val cardTypes = listOf(
            PaymentType.CARD,
            PaymentType.CARD_AND_CERTIFICATE,
            PaymentType.MIR_CASHBACK,
            PaymentType.PREPAYMENT,
            PaymentType.CUSTOM_PREPAYMENT
        )
        val type = effectivePaymentType
        return cardTypes.any { it == type }
    }

val OrderDto.selectedPaymentType
    get() = if (findPaymentMethod(paymentType)?.enable == true) paymentType else paymentMethods.getToSelect()

val OrderDto.effectivePaymentType: PaymentType
    get() {
        return when {
            // A certificate that brings the total to 0 means certificate only, while any positive
            // remainder means card plus certificate; a negative total falls through to the stored
            // type.
            discountType == DiscountType.CERTIFICATE && total.totalPrice == 0 -> PaymentType.CERTIFICATE
            discountType == DiscountType.CERTIFICATE && total.totalPrice > 0 -> PaymentType.CARD_AND_CERTIFICATE
            else -> paymentType
        }
    }
