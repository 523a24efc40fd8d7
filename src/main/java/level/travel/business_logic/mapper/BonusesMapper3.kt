package level.travel.business_logic.mapper

import level.travel.model.dto.booking.BonusesDto
import level.travel.model.plain_object.order.prebuild.response.OrderPreBuildResponse

object BonusesMapper3 {
    /**
     * Bonus amounts come from order.bonuses, while bonusScore comes from the client.
     */
    fun toBonusesDto(from: OrderPreBuildResponse): BonusesDto = with(from) {
        BonusesDto(
            available = order.bonuses.bonusTotal,
            requested = order.bonuses.bonusCount,
            multiplier = order.bonuses.bonusMultiplier,
            usePercents = order.bonuses.fuelFreeRelativeBonuses,
            hardCap = order.bonuses.bonusAbsolut,
            bonusScore = order.client.bonusScore,
            discounts = order.toOrderDiscountDto(),
            discountMethods = DiscountMethodMapper.toOrderDiscountMethodDtos(order.discountMethods).toMutableList(),
            couponError = orderErrors["coupon"]?.joinToString("\n"),
            bonusErrors = orderErrors.bonusErrors(),
            couponCode = order.coupon?.couponCode,
            bonusesGranted = order.bonusesGranted,
            cashbackIdentifier = order.bonuses.cashbackIdentifier
        )
    }
}
