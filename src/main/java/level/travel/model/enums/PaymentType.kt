/*
 * Payment types with Gson tags, checks on a single type, and list extensions that choose a type
 * from OrderPaymentMethodDto entries by their enable and primary flags.
 */
package level.travel.model.enums

import com.google.gson.annotations.SerializedName
import level.travel.model.dto.order.OrderPaymentMethodDto

/** Способы оплаты */
enum class PaymentType {
    @SerializedName("card")
    CARD,

    @SerializedName("mir_cashback")
    MIR_CASHBACK,
    @SerializedName("prepayment")
    PREPAYMENT,

    @SerializedName("cash")
    CASH,

    /**
     * DALRAVEL_30 is tagged plain dalravel, not dalravel_30.
     */
    @SerializedName("dalravel")
    DALRAVEL_30,

    @SerializedName("dalravel_120")
    DALRAVEL_120,
    @SerializedName("alfa")
    ALFA,
    @SerializedName("google_pay")
    GOOGLE_PAY,
    @SerializedName("apple_pay")
    APPLE_PAY,

    @SerializedName("custom_prepayment")
    CUSTOM_PREPAYMENT,

    @SerializedName("pay_later")
    PAY_LATER,

    @SerializedName("certificate")
    CERTIFICATE,
    @SerializedName("card_and_certificate")
    CARD_AND_CERTIFICATE,

    /** Локальный тип, признак отсутствия способа оплаты */
    NONE;

    /**
     * Covers both dalravel terms, 30 and 120.
     */
    fun isDalravel() = this in arrayOf(DALRAVEL_30, DALRAVEL_120)

    fun none() = this == NONE

    /**
     * Folds both certificate types into CARD. CERTIFICATE and CARD_AND_CERTIFICATE give CARD,
     * while CASH stays CASH.
     */
    fun normalizeFromOrderCreate() = when (this) {
        CERTIFICATE -> CARD
        CARD_AND_CERTIFICATE -> CARD
        else -> this
    }
}

/**
 * Throws NoSuchElementException if no entry is enabled, including on an empty list.
 */
fun List<OrderPaymentMethodDto>.getFirstEnabled(): PaymentType {
    return first { it.enable }.type
}

/**
 * Returns the first primary entry's type even if that entry is disabled, and throws if no entry is
 * primary.
 */
fun List<OrderPaymentMethodDto>.getPrimary(): PaymentType {
    return first { it.primary }.type
}

/**
 * For example, a disabled primary followed by an enabled second entry gives the second entry's
 * type. No enabled entry, or an empty list, gives NONE instead of throwing.
 */
fun List<OrderPaymentMethodDto>.getToSelect(): PaymentType {
    if (none { it.enable }) {
        return PaymentType.NONE
    }
    return firstOrNull { it.primary }?.takeIf { it.enable }?.type
        ?: first { it.enable }.type
}
