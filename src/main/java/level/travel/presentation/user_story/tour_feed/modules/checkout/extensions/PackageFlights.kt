/*
 * Helpers over package flights, which are keyed by flight class into groups of flights. They pick
 * a class's groups, drop one flight and prune groups left empty, count or flatten flights, and
 * choose for each tour the flight with the lowest fuelCharge.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.extensions

import level.travel.business_logic.extensions.nonNullEntriesToMap
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsGroupDto
import level.travel.model.enums.wish_list.FlightClass

internal fun PackageFlightsDto.getFlightsByClass(flightClass: FlightClass): List<PackageFlightsGroupDto> {
    return flights[flightClass] ?: emptyList()
}

/**
 * Each group is rebuilt from its flights alone, minus every entry equal to the given flight.
 * Groups that end up empty are dropped, so the result can be shorter than the input.
 */
internal fun List<PackageFlightsGroupDto>.removeFlight(flight: PackageFlightDto): List<PackageFlightsGroupDto> {
    return map {
        PackageFlightsGroupDto(
            flights = it.flights.filter { it != flight }
        )
    }.filter { it.flights.isNotEmpty() }
}

internal fun List<PackageFlightDto>.findCheapestFlight(): PackageFlightDto? {
    // Returns null for an empty list; on equal fuelCharge the first flight found wins.
    return minByOrNull { it.fuelCharge }
}

/**
 * Flights of all classes are pooled before grouping by tourId, so a tour's cheapest flight may
 * come from any class.
 */
internal fun PackageFlightsDto.getCheapestFlightByTour(): Map<String, PackageFlightDto> {
    return flights.flatMap { it.value }
        .flatMap { it.flights }
        .groupBy { it.tourId }
        .mapValues { it.value.findCheapestFlight() }
        .nonNullEntriesToMap()
}

internal fun List<PackageFlightsGroupDto>.countFlights() = flatMap { it.flights }.size

internal fun List<PackageFlightsGroupDto>.hasFlights() = any { it.flights.isNotEmpty() }

internal fun List<PackageFlightsGroupDto>.hasMultipleFlights() = countFlights() > 1

internal fun Map<FlightClass, List<PackageFlightsGroupDto>>.flattenFlights() =
    values.flatten()
        .flatMap { it.flights }
