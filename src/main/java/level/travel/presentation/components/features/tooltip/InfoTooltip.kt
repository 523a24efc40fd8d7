/*
 * Tooltip content whose title and description are both required, non-null strings.
 */
package level.travel.presentation.components.features.tooltip

class InfoTooltip(
    val title: String,
    val description: String
) : TooltipContent()
