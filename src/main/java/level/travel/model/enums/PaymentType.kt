package level.travel.model.enums

import f8.c_2

/** Способы оплаты */
enum class PaymentType {
    @c_2("card")
    CARD,

    @c_2("mir_cashback")
    MIR_CASHBACK,
    @c_2("prepayment")
    PREPAYMENT,

    @c_2("cash")
    CASH,

    /**
     * DALRAVEL_30 is tagged plain dalravel, not dalravel_30.
     */
    @c_2("dalravel")
    DALRAVEL_30,

    @c_2("dalravel_120")
    DALRAVEL_120,
    @c_2("alfa")
    ALFA,
    @c_2("google_pay")
    GOOGLE_PAY,
    @c_2("apple_pay")
    APPLE_PAY,

    @c_2("custom_prepayment")
    CUSTOM_PREPAYMENT,

    @c_2("pay_later")
    PAY_LATER,

    @c_2("certificate")
    CERTIFICATE,
    @c_2("card_and_certificate")
    CARD_AND_CERTIFICATE,

    /** Локальный тип, признак отсутствия способа оплаты */
    NONE;

    /**
     * Covers both dalravel terms, 30 and 120.
     */
    fun isDalravel() = this in arrayOf(DALRAVEL_30, DALRAVEL_120)

    fun none() = this == NONE

    /**
     * CERTIFICATE and CARD_AND_CERTIFICATE both become CARD; every other type is returned
     * unchanged.
     */
    fun normalizeFromOrderCreate() = when (this) {
        CERTIFICATE -> CARD
        CARD_AND_CERTIFICATE -> CARD
        else -> this
    }
}
