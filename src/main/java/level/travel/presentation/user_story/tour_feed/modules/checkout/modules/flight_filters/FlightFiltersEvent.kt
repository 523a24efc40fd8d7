/*
 * Lists the inputs the filters view model handles. Initialize must arrive first because it stores
 * the package id, flights and package info, and FiltersChanged throws without that id. Later
 * events reload flights for new filters, apply refreshed package info, or close the screen with or
 * without a result.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.flight_filters

import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class FlightFiltersEvent : NavigationAction {
    class Initialize(
        val packageId: Int,
        val packageFlights: PackageFlightsDto,
        val packagesInfo: PackagesInfoDto,
    ) : FlightFiltersEvent()

    object Back : FlightFiltersEvent()
    object Reset : FlightFiltersEvent()
    object Submit : FlightFiltersEvent()

    class FiltersChanged(
        val filters: PackageFlightsRequestDto,
    ) : FlightFiltersEvent()

    class PackagesInfoLoaded(
        val packagesInfo: PackagesInfoDto,
    ) : FlightFiltersEvent()
}
