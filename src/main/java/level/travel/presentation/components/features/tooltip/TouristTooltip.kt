/*
 * TooltipState for tourists: the whole list, an index, and a nullable TouristDto.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.dto.booking.TouristDto

class TouristTooltip(
    val tourists: List<TouristDto>,
    val index: Int,
    val tourist: TouristDto?
) : TooltipState()
