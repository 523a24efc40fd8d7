/*
 * A BonusType subclass that carries a single coupon code string.
 */
package level.travel.model.enums

class Promo(
    val couponCode: String
) : BonusType()
