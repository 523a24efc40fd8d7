/*
 * TooltipState for a price breakdown: a count, prices keyed by string, extras, and refundable and
 * prepaid flags.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.dto.LTExtra
import level.travel.model.dto.order.OrderPriceInfoDto

class PriceBreakdownTooltip(
    val count: Int,
    val prices: Map<String, OrderPriceInfoDto>,
    val extras: List<LTExtra>,
    val refundable: Boolean,
    val prepaid: Boolean
) : TooltipState()
