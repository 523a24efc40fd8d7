/*
 * Turns a pre-build order response into bonus details. Amounts, score, discounts and coupon come
 * from the order, and the coupon and bonus errors come from its error map.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.booking.BonusesDto
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse

object OrderPreBuildBonusesMapper {
    /**
     * Bonus amounts come from order.bonuses, while bonusScore comes from the client.
     */
    fun toBonusesDto(from: OrderPreBuildResponse): BonusesDto = with(from) {
        // Unlike OrderCreateBonusesMapper, orderErrors is read here without a null check, and
        // couponError is filled. It is null when the "coupon" key is absent, and otherwise all its
        // messages are joined by newlines, e.g. "a" and "b" become "a\nb".
        BonusesDto(
            bonusTotal = order.bonuses.bonusTotal,
            bonusCount = order.bonuses.bonusCount,
            bonusMultiplier = order.bonuses.bonusMultiplier,
            fuelFreeRelativeBonuses = order.bonuses.fuelFreeRelativeBonuses,
            bonusAbsolut = order.bonuses.bonusAbsolut,
            bonusScore = order.client.bonusScore,
            discount = fromOrder(order),
            discountMethods = OrderDiscountMethodMapper.toOrderDiscountMethodDtos(order.discountMethods).toMutableList(),
            couponError = orderErrors["coupon"]?.joinToString("\n"),
            bonusesError = orderErrors.bonusErrors(),
            couponCode = order.coupon?.couponCode,
            bonusGranted = order.bonusesGranted,
            cashbackIdentifier = order.bonuses.cashbackIdentifier
        )
    }
}
