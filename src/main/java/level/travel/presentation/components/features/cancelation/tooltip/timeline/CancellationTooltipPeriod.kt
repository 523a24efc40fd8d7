/*
 * Holds one period's display text (refund value, dates, description) and whether it is active,
 * with no logic beyond data-class equality and copy.
 */
package level.travel.presentation.components.features.cancelation.tooltip.timeline

data class CancellationTooltipPeriod(val refundValue: String,
                                     val dates: String,
                                     val description: String,
                                     val active: Boolean)
