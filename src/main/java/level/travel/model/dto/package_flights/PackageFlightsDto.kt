/*
 * Parcelable result of a package flight search: flight and filter counts, flight groups keyed by
 * FlightClass, available filters and the currently selected filters.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import level.travel.model.enums.wish_list.FlightClass

@Parcelize
class PackageFlightsDto(
    val flightsCount: Int,
    val filtersCount: Int,
    val flights: Map<FlightClass, List<PackageFlightsGroupDto>>,
    val filters: PackageFlightsFiltersDto,
    val filtersSelected: PackageFlightsRequestDto
) : Parcelable
