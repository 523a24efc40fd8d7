/*
 * Sealed root of tooltip states, so a when over its subclasses can be exhaustive.
 */
package level.travel.presentation.components.features.tooltip

sealed class TooltipState
