/*
 * Bundles the flights state with three click handlers for the package flights checkout view. The
 * constructor parameters are stored unchanged as read-only properties, so the handlers stay fixed
 * for the object's lifetime.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import level.travel.model.dto.LTExtra
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.checkout.flights.PackageFlightsState
import level.travel.presentation.components.features.tooltip.TooltipContent

class FlightsCheckoutCallbacks(
    val state: PackageFlightsState,
    onClickProcess: (PackageFlightDto, LTExtra?) -> Unit,
    onClickTooltip: (TooltipContent) -> Unit,
    onClickSupport: (SupportAction) -> Unit
) {
    val onClickProcess: (PackageFlightDto, LTExtra?) -> Unit = onClickProcess
    val onClickTooltip: (TooltipContent) -> Unit = onClickTooltip
    val onClickSupport: (SupportAction) -> Unit = onClickSupport
}
