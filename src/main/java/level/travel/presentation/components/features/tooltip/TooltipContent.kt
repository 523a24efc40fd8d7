/*
 * Sealed base for tooltip payloads, so a when expression can cover every variant.
 */
package level.travel.presentation.components.features.tooltip

sealed class TooltipContent
