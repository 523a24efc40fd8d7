package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.wish_list.FlightType

/**
 * Same shape as the other filter options, with a nullable flightType as its value.
 */
class PackageFlightFilterFlightTypePlainObject(
    @c_2("suitable_flights") val suitableFlights: Int,
    @c_2("min_fuel_charge") val minFuelCharge: Int,
    @c_2("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @c_2("disabled") val disabled: Boolean,
    @c_2("selected") val selected: Boolean,
    @c_2("flight_type") val flightType: FlightType?
)
