/*
 * Tooltip content that holds a single HotelLabelDto in a read-only property.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.dto.HotelLabelDto

class HotelLabelTooltip(
    val label: HotelLabelDto
) : TooltipContent()
