package level.travel.business_logic.mapper

import level.travel.model.dto.booking.BonusesDto
import level.travel.model.plain_object.order.create.response.OrderCreateResponse

object OrderCreateBonusesMapper {
    fun map(from: OrderCreateResponse): BonusesDto {
        val order = from.order

        // bonusScore is the client's whole bonus score, not this order's. Without order errors the
        // list is empty, never null. Discount methods go into a mutable list. The unnamed null is
        // positional.
        return BonusesDto(
            bonusTotal = order.bonuses.bonusTotal,
            bonusCount = order.bonuses.bonusCount,
            bonusMultiplier = order.bonuses.bonusMultiplier,
            fuelFreeRelativeBonuses = order.bonuses.fuelFreeRelativeBonuses,
            bonusAbsolut = order.bonuses.bonusAbsolut,
            bonusScore = order.client.bonusScore,
            bonusGranted = order.bonusesGranted,
            discount = fromOrder(order),
            discountMethods = OrderDiscountMethodMapper.toOrderDiscountMethodDtos(order.discountMethods).toMutableList(),
            null,
            bonusesError = from.orderErrors?.bonusErrors() ?: emptyList(),
            couponCode = order.coupon?.couponCode,
            cashbackIdentifier = order.bonuses.cashbackIdentifier
        )
    }
}
