package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.wish_list.FlightClass

/**
 * Flight-class filter option; flightClass is nullable, so an option can carry no class.
 */
class PackageFlightFilterFlightClassPlainObject(
    @c_2("suitable_flights") val suitableFlights: Int,
    @c_2("min_fuel_charge") val minFuelCharge: Int,
    @c_2("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @c_2("disabled") val disabled: Boolean,
    @c_2("selected") val selected: Boolean,
    @c_2("flight_class") val flightClass: FlightClass?
)
