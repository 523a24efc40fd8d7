package level.travel.model.enums.wish_list

import f8.c_2

/**
 * Багаж
 */
enum class FlightLuggageType {
    @c_2("without")
    WITHOUT,
    @c_2("hand")
    HAND,
    @c_2("hold")
    HOLD,
    @c_2("sky_inventory")
    SKY_INVENTORY
}
