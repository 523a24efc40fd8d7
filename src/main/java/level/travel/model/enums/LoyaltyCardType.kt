package level.travel.model.enums

import f8.c_2

/**
 * Two card kinds, each tagged with its lowercase name through c_2.
 */
enum class LoyaltyCardType {
    @c_2("mnogo")
    MNOGO,
    @c_2("kukuruza")
    KUKURUZA
}
