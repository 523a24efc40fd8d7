package level.travel.model.plain_object

import f8.c_2
import level.travel.model.enums.wish_list.FlightDepartureInterval

/**
 * Departure-interval filter option; interval may be null even though its counts and flags are
 * non-null.
 */
class PackageFlightFilterIntervalPlainObject(
    @c_2("suitable_flights") val suitableFlights: Int,
    @c_2("min_fuel_charge") val minFuelCharge: Int,
    @c_2("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @c_2("disabled") val disabled: Boolean,
    @c_2("selected") val selected: Boolean,
    @c_2("interval") val interval: FlightDepartureInterval?
)
