package level.travel.model.dto.package_flights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The flight filter groups with their options; each option knows whether it is selected.
 */
@Parcelize
class PackageFlightsFiltersDto(
    val transitionsCount: List<PackageFlightFilterNumberDto>,
    val forwardAirlines: List<PackageFlightFilterNameDto>,
    val backwardAirlines: List<PackageFlightFilterNameDto>,
    val forwardDepartureIntervals: List<PackageFlightFilterIntervalDto>,
    val backwardDepartureIntervals: List<PackageFlightFilterIntervalDto>,
    val transitionsTime: List<PackageFlightFilterTransitionsDto>,
    val flightClasses: List<PackageFlightFilterFlightClassDto>,
    val flightTypes: List<PackageFlightFilterFlightTypeDto>,
    val luggageTypes: List<PackageFlightFilterLuggageTypeDto>,
    val departureAirports: PackageFlightFilterDepartureAirportsDto,
    val arrivalAirports: PackageFlightFilterArrivalAirportsDto,
    val operators: List<PackageFlightFilterOperatorsDto>
) : Parcelable
