/*
 * Tooltip content whose title may be null while the description is required.
 */
package level.travel.presentation.components.features.tooltip

class TitleTooltip(
    val title: String?,
    val description: String
) : TooltipContent()
