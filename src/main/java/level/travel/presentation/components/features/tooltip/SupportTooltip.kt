/*
 * Tooltip content with a required title and description, plus a callback that receives a
 * SupportAction.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.model.enums.SupportAction

class SupportTooltip(
    val title: String,
    val description: String,
    val onClickSupport: (SupportAction) -> Unit
) : TooltipContent()
