/*
 * Screen state for the flight filters. Idle holds until Initialize, then Loaded takes over. Its
 * flows are written in place as loads start and finish, so observers see updates without a new
 * state object.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class FlightFiltersState : NavigationMarker {
    class Loaded(
        val isLoadingFlow: MutableStateFlow<Boolean>,
        val flightsFlow: MutableStateFlow<PackageFlightsDto>,
        val packagesInfoFlow: MutableStateFlow<PackagesInfoDto>,
    ) : FlightFiltersState()

    object Idle : FlightFiltersState()
}
