package level.travel.model.plain_object

import f8.c_2

/**
 * Option used in the airport lists above; name and id are both non-null.
 */
class PackageFlightFilterNamePlainObject(
    @c_2("suitable_flights") val suitableFlights: Int,
    @c_2("min_fuel_charge") val minFuelCharge: Int,
    @c_2("min_fuel_charge_by_tours") val minFuelChargeByTours: Map<String, Int>,
    @c_2("disabled") val disabled: Boolean,
    @c_2("selected") val selected: Boolean,
    @c_2("name") val name: String,
    @c_2("id") val id: Int
)
