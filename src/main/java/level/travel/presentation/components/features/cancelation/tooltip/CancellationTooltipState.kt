/*
 * Holds the tooltip's header texts plus the period and time lists; an empty list hides its section
 * in the tooltip.
 */
package level.travel.presentation.components.features.cancelation.tooltip

import level.travel.presentation.components.features.cancelation.tooltip.timeline.CancellationTooltipPeriod
import level.travel.presentation.components.features.cancelation.tooltip.timeline.CancellationTooltipTime

data class CancellationTooltipState(
    val refundDate: String,
    val topDescription: String,
    val periods: List<CancellationTooltipPeriod>,
    val times: List<CancellationTooltipTime>
)
