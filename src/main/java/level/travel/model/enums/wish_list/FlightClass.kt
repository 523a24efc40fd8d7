package level.travel.model.enums.wish_list

import f8.c_2

/**
 * flight class
 *
 * values: econom business
 */
enum class FlightClass {
    @c_2("econom")
    ECONOM,
    @c_2("business")
    BUSINESS
}
