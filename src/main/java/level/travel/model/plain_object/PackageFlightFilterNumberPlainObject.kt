package level.travel.model.plain_object

import f8.c_2

/**
 * Numeric filter option; number is a non-null Int, so it cannot express absence.
 */
class PackageFlightFilterNumberPlainObject(
    @c_2("suitable_flights") val suitableFlights: Int,
    @c_2("min_fuel_charge") val minFuelCharge: Int,
    @c_2("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @c_2("disabled") val disabled: Boolean,
    @c_2("selected") val selected: Boolean,
    @c_2("number") val number: Int
)
