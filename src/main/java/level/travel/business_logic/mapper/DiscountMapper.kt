/*
 * Derives a Discount for an order from its discount type, price, coupon code and granted bonuses.
 * It also turns a map of error messages into bonus errors.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.booking.BonusDiscount
import level.travel.model.dto.booking.CouponDiscount
import level.travel.model.dto.booking.Discount
import level.travel.model.dto.booking.NoneDiscount
import level.travel.model.enums.BonusesError
import level.travel.model.enums.DiscountType
import level.travel.model.plain_object.order.prebuild.response.OrderPlainObject

fun fromOrder(order: OrderPlainObject): Discount {
    return buildDiscount(order)
}

private fun buildDiscount(order: OrderPlainObject): Discount {
    return createDiscount(
            order.discountType,
            order.discountPrice,
            order.coupon?.couponCode,
            order.bonusesGranted
    )
}

/**
 * Reads only the base and client keys and ignores any other key; an empty map gives an empty list.
 */
fun Map<String, List<String>>.bonusErrors(): List<BonusesError> {
    val result = mutableListOf<BonusesError>()
    if (this["base"]?.contains("loyalty_not_available") == true) result.add(BonusesError.NotAvailable)
    if (this["base"]?.contains("balance_changed") == true) result.add(BonusesError.BalanceChanged)
    // Each client message becomes its own Client error after the base errors. For example, base
    // [balance_changed] with client [x] gives BalanceChanged, then Client(x).
    this["client"]?.forEach { result.add(BonusesError.Client(it)) }
    return result
}

private fun createDiscount(type: DiscountType?, price: Int, couponCode: String?, bonuses: Int): Discount {
    return when (type) {
        null -> NoneDiscount(price)
        // A coupon or certificate without a code falls back to NoneDiscount with the same price.
        DiscountType.COUPON, DiscountType.CERTIFICATE -> if (couponCode == null) NoneDiscount(price) else CouponDiscount(price, couponCode)
        DiscountType.BONUS -> BonusDiscount(price, bonuses)
    }
}
