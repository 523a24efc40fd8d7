package level.travel.model.enums

/**
 * Thirteen label styles with no fields or serialized names, so ordinals follow this order.
 */
enum class LabelStyle {
    GOLD,
    PURPLE,
    RED,
    WHITE,
    GREY,
    CHECKBOX,
    WORSE_OTHER,
    EARLY_BOOKING,
    INSTANT_CONFIRM,
    FREE_CANCELLATION,
    TRUST_YOU,
    HOTEL_VIEWED,
    HOTEL_FILTERED
}
