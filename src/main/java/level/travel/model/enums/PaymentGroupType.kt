package level.travel.model.enums

import f8.c_2

/**
 * Shares the card and cash strings with PaymentType, but is a separate enum.
 */
enum class PaymentGroupType {
    @c_2("card")
    CARD,
    @c_2("cash")
    CASH
}
