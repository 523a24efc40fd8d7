/*
 * TooltipState variant that carries one VisaType, fixed when it is constructed.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.enums.VisaType

class VisaTooltip(
    val type: VisaType
) : TooltipState()
