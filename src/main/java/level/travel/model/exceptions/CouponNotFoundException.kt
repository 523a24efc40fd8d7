/*
 * Singleton thrown when no coupon is found.
 */
package level.travel.model.exceptions

object CouponNotFoundException : Throwable()
