package level.travel.model.enums

/**
 * Plain enum with two constants, INSTANT_CONFIRM and EARLY_BOOKING, and no fields.
 */
enum class ExtraType {
    INSTANT_CONFIRM,
    EARLY_BOOKING
}
