/*
 * TooltipContent variant holding a title and a description string.
 */
package level.travel.presentation.components.features.tooltip

class TitleDescriptionTooltip(
    val title: String,
    val description: String
) : TooltipContent()
