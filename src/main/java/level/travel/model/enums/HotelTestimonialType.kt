package level.travel.model.enums

/**
 * Plain enum with two constants, LEVEL_TRAVEL and TOP_HOTELS, and no fields.
 */
enum class HotelTestimonialType {
    LEVEL_TRAVEL,
    TOP_HOTELS
}
