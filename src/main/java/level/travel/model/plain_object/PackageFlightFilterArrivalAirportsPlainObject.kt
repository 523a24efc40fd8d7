package level.travel.model.plain_object

import f8.c_2

/**
 * The arrival side holds a list of cities, where departure holds one nullable city.
 */
class PackageFlightFilterArrivalAirportsPlainObject(
    @c_2("cities") val cities: List<String>,
    @c_2("airports") val airports: List<PackageFlightFilterNamePlainObject>
)
