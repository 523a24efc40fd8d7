package level.travel.model.enums

import f8.c_2

enum class Availability {
    @c_2("lots")
    LOTS,

    @c_2("few")
    FEW,

    @c_2("medium")
    MEDIUM,

    @c_2("n/a")
    NA,

    /**
     * The only constant without a c_2 string, unlike LOTS, FEW, MEDIUM, NA.
     */
    ONBOARDING
}
