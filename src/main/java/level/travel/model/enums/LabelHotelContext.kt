package level.travel.model.enums

/**
 * Plain enum with three constants, HOTEL, OFFER and TOUR, and no fields.
 */
enum class LabelHotelContext {
    HOTEL,
    OFFER,
    TOUR
}
