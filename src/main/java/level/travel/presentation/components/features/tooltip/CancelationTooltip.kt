/*
 * TooltipContent variant that wraps a CancellationTooltipState as its only payload.
 */
package level.travel.presentation.components.features.tooltip

import level.travel.presentation.components.features.cancelation.tooltip.CancellationTooltipState

class CancelationTooltip(val state: CancellationTooltipState) : TooltipContent()
