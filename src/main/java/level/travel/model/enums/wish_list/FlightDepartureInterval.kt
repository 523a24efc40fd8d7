package level.travel.model.enums.wish_list

import f8.c_2

/**
 * Время вылета
 *
 * values: morning midday evening night
 */
enum class FlightDepartureInterval {
    @c_2("morning")
    MORNING,
    @c_2("midday")
    MIDDAY,
    @c_2("evening")
    EVENING,
    @c_2("night")
    NIGHT
}
