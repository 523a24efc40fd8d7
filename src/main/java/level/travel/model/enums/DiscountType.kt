package level.travel.model.enums

import f8.c_2

/**
 * Three kinds, each tagged with its lowercase name through c_2.
 */
enum class DiscountType {
    @c_2("coupon")
    COUPON,
    @c_2("bonus")
    BONUS,
    @c_2("certificate")
    CERTIFICATE
}
