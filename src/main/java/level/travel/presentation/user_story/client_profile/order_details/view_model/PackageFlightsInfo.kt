/*
 * Carries both flight legs, the tour operator and the screen's tooltip and support handlers into
 * the flight section, unchanged.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import level.travel.model.dto.package_flights.PackageFlightFullInfoDto
import level.travel.model.enums.SupportAction
import level.travel.model.plain_object.client.order.ClientOrderPackageOperator
import level.travel.presentation.components.features.tooltip.TooltipContent

class PackageFlightsInfo(flightFrom: PackageFlightFullInfoDto, flightTo: PackageFlightFullInfoDto,
                         tourOperator: ClientOrderPackageOperator, onClickTooltip: (TooltipContent) -> Unit,
                         onClickSupport: (SupportAction) -> Unit) {
    val flightFrom = flightFrom
    val flightTo = flightTo
    val tourOperator = tourOperator
    /**
     * These handlers come from the screen view model, so the flight views can open tooltips or
     * support without any wiring of their own.
     */
    val onClickTooltip = onClickTooltip
    val onClickSupport = onClickSupport
}
