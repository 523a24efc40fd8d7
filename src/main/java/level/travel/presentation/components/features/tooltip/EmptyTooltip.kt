/*
 * Payload-free TooltipState singleton, so every use shares the same instance.
 */
package level.travel.presentation.components.features.tooltip

object EmptyTooltip : TooltipState()
