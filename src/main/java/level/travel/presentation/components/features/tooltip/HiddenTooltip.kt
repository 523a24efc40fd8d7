/*
 * Payload-free TooltipState singleton that can be matched by identity or type.
 */
package level.travel.presentation.components.features.tooltip

object HiddenTooltip : TooltipState()
