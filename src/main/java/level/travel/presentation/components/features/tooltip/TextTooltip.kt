/*
 * Tooltip content that holds a non-null title and description, the same shape as InfoTooltip.
 */
package level.travel.presentation.components.features.tooltip

class TextTooltip(
    val title: String,
    val description: String
) : TooltipContent()
