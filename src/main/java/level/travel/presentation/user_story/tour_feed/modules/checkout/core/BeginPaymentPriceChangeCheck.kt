/*
 * Throws PackagePriceChangedException when any entry in the order's bonuses errors is a
 * BonusesError.BalanceChanged; otherwise it returns normally, so an empty error list passes.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.model.dto.order.OrderDto
import level.travel.model.enums.BonusesError
import level.travel.model.exceptions.PackagePriceChangedException

internal object BeginPaymentPriceChangeCheck : (OrderDto) -> Unit {
    override fun invoke(dto: OrderDto) {
        if (dto.bonuses.bonusesError.any { it is BonusesError.BalanceChanged })
            throw PackagePriceChangedException
    }
}
