/*
 * One-shot effect that hands the current flights back to the caller when the filters screen is
 * submitted.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters

import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.presentation.components.view_model.NavigationState

sealed class FlightFiltersEffect : NavigationState {

    class SubmitEffect(
        val packageFlights: PackageFlightsDto,
    ) : FlightFiltersEffect()
}
