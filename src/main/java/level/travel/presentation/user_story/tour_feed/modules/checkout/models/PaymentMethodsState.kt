/*
 * Indexes the available payment methods by type and works out which type is selected. The
 * requested type is kept only if its method is enabled and toggleable. The lookups return amounts,
 * descriptions, toggle availability and the formatted prepayment amount for a given type.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import dateformat.DateFormats
import level.travel.model.dto.order.OrderPaymentMethodDto
import level.travel.model.enums.PaymentType

class PaymentMethodsState(
    selected: PaymentType,
    paymentMethods: List<OrderPaymentMethodDto>,
    val isEnabled: Boolean
) {
    /**
     * associateBy keeps the last method for each type, so a duplicate type replaces the earlier
     * entry.
     */
    private val methodsByType: Map<PaymentType, OrderPaymentMethodDto> =
        paymentMethods.associateBy { it.type }

    /**
     * This is resolved once at construction. Later assignments are stored as they are given,
     * without being checked again.
     */
    var selectedType: PaymentType = resolveSelectedType(selected)

    // Keeps the requested type if it is usable, otherwise falls back to the first usable method
    fun resolveSelectedType(selected: PaymentType): PaymentType {
        // If CARD is requested but disabled, the first enabled and toggleable method in list order
        // wins. If no method qualifies, the requested type is returned even though it is not
        // usable.
        return selected.takeIf { methodsByType[it]?.enable == true && methodsByType[it]?.enableForToggle == true }
            ?: methodsByType.values.firstOrNull { it.enable && it.enableForToggle }?.type
            ?: selected
    }

    fun getMethod(type: PaymentType): OrderPaymentMethodDto? = methodsByType[type]

    fun getAmount(type: PaymentType): Int {
        // Unlike getMethod, this throws for a type that has no method instead of returning null.
        return methodsByType[type]?.amount ?: throw UnsupportedOperationException("Unknown payment type")
    }

    fun getDescription(type: PaymentType): String? {
        return getMethod(type)?.description
    }

    fun getCardPaymentMarker(): CardPaymentMarker = CardPaymentMarker

    fun getCashPaymentMarker(): CashPaymentMarker = CashPaymentMarker

    fun getCustomPrepayment(): LabelDescription? {
        return getMethod(PaymentType.CUSTOM_PREPAYMENT)?.let { LabelDescription(it.label, it.description) }
    }

    fun isToggleEnabled(type: PaymentType): Boolean {
        return getMethod(type)?.enableForToggle ?: false
    }

    /**
     * The result is null when no PREPAYMENT method exists. Otherwise the amount is formatted with
     * the shared number format.
     */
    fun getPrepaymentAmountText(): String? {
        return getMethod(PaymentType.PREPAYMENT)
            ?.let { DateFormats.numberFormat().format(it.amount) }
    }
}
