/*
 * Contract for setting a tooltip's payload and for asking whether it shows.
 */
package level.travel.presentation.components.features.tooltip

interface TooltipController {
    fun setContent(content: TooltipContent)
    fun isVisible(): Boolean
}
