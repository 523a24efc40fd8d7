/*
 * Builds a package-flights request from filter state by keeping only the options marked selected
 * in each group and collecting their keys into sets.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.package_flights.PackageFlightsFiltersDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto

internal object PackageFlightsFiltersMapper {

    // Each filter group is reduced to the set of keys of its selected entries
    fun toRequest(from: PackageFlightsFiltersDto): PackageFlightsRequestDto {
        // Arguments are positional, so their order must match the request constructor's parameter
        // order; two lines whose types agree could be swapped and still compile, sending values
        // under the wrong filter. Duplicate keys collapse in toSet, and a group with nothing
        // selected becomes an empty set. Airports are read from the nested airports list of each
        // airport group.
        return PackageFlightsRequestDto(
            from.transitionsCount.filter { it.selected }.map { it.number }.toSet(),
            from.transitionsTime.filter { it.selected }.map { it.transitionTime }.toSet(),
            from.flightTypes.filter { it.selected }.map { it.flightType }.toSet(),
            from.forwardDepartureIntervals.filter { it.selected }.map { it.interval }.toSet(),
            from.backwardDepartureIntervals.filter { it.selected }.map { it.interval }.toSet(),
            from.luggageTypes.filter { it.selected }.map { it.luggageType }.toSet(),
            from.forwardAirlines.filter { it.selected }.map { it.id }.toSet(),
            from.backwardAirlines.filter { it.selected }.map { it.id }.toSet(),
            from.departureAirports.airports.filter { it.selected }.map { it.id }.toSet(),
            from.arrivalAirports.airports.filter { it.selected }.map { it.id }.toSet(),
            from.flightClasses.filter { it.selected }.map { it.flightClass }.toSet(),
            from.operators.filter { it.selected }.map { it.id }.toSet()
        )
    }
}
