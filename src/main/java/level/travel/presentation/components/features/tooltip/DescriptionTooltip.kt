/*
 * TooltipContent variant holding a single description string as its payload.
 */
package level.travel.presentation.components.features.tooltip

class DescriptionTooltip(val description: String) : TooltipContent()
