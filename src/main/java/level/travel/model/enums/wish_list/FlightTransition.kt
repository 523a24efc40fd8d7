package level.travel.model.enums.wish_list

import f8.c_2

/**
 * flight_transition
 *
 * values: less_than_3_hours less_than_6_hours
 *         less_than_12_hours more_than_12_hours
 */
enum class FlightTransition {
    @c_2("less_than_3_hours")
    LESS_THAN_3_HOURS,
    @c_2("less_than_6_hours")
    LESS_THAN_6_HOURS,
    @c_2("less_than_12_hours")
    LESS_THAN_12_HOURS,
    @c_2("more_than_12_hours")
    MORE_THAN_12_HOURS
}
