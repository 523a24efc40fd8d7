/*
 * A no-argument click callback that wraps the baggage of the held FlightLegDetails in a
 * BaggageTooltip and passes it to onClickTooltip.
 */
package level.travel.presentation.components.features.checkout.flights

import level.travel.presentation.components.features.tooltip.BaggageTooltip
import level.travel.presentation.components.features.tooltip.TooltipContent

internal class TooltipClickAction(
    private val onClickTooltip: (TooltipContent) -> Unit,
    private val state: FlightLegDetails
) : () -> Unit {

    override fun invoke() {
        // state.baggage is read each time the callback fires, not when the action is constructed.
        onClickTooltip(BaggageTooltip(state.baggage))
    }
}
