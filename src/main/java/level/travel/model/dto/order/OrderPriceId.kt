/*
 * Fixed string keys naming price components of an order, such as package net price, coupon,
 * certificate and bonus discounts, prepayment, extras and visa. UNKNOWN is the key for a component
 * outside this set.
 */
package level.travel.model.dto.order

object OrderPriceId {
    const val PACKAGE = "package_net_price"
    const val COUPON = "coupon_discount"
    const val CERTIFICATE = "certificate_discount"
    const val BONUSES = "bonuses_discount"
    const val PREPAYMENT = "prepayment"
    const val EXTRAS = "extras_price"
    const val VISA = "visa_price"
    const val RENINS_CANCELLATION = "renins_cancellation"
    const val FUEL_CHARGE = "fuel_charge"
    const val LOCK_FLIGHT = "lock_flight"
    const val DALRAVEL_120 = "dalravel_120"
    const val UNKNOWN = "unknown"
}
