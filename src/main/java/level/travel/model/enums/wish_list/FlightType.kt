package level.travel.model.enums.wish_list

import f8.c_2

/**
 * flight type
 *
 * values: regular charter block n/a
 */
enum class FlightType {
    @c_2("regular")
    REGULAR,
    @c_2("charter")
    CHARTER,
    @c_2("block")
    BLOCK,
    /**
     * NA maps to "n/a", since the slash rules that out as a plain Kotlin identifier.
     */
    @c_2("n/a")
    NA
}
