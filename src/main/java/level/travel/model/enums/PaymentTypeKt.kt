package level.travel.model.enums

import level.travel.model.dto.order.OrderPaymentMethodDto

/**
 * Throws NoSuchElementException when no method is enabled, including on an empty list.
 */
fun List<OrderPaymentMethodDto>.getFirstEnabled(): PaymentType {
    return first { it.enable }.type
}

/**
 * Throws NoSuchElementException when no method is primary.
 */
fun List<OrderPaymentMethodDto>.getPrimary(): PaymentType {
    return first { it.primary }.type
}

/**
 * NONE only when nothing is enabled, so this never throws. Only the first primary method is
 * checked: if it is disabled, the first enabled method wins even when a later primary one is
 * enabled.
 */
fun List<OrderPaymentMethodDto>.getToSelect(): PaymentType {
    if (none { it.enable }) {
        return PaymentType.NONE
    }
    return firstOrNull { it.primary }?.takeIf { it.enable }?.type
        ?: first { it.enable }.type
}
