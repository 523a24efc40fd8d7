package level.travel.model.plain_object

import f8.c_2

/**
 * city may be null while the airports list is declared non-null.
 */
class PackageFlightFilterDepartureAirportsPlainObject(
    @c_2("city") val city: String?,
    @c_2("airports") val airports: List<PackageFlightFilterNamePlainObject>
)
