/*
 * Plain holder for a package's transfer and insurance flags, with optional transfer times and time
 * zones; it is not parcelable.
 */
package level.travel.model.dto.package_flights

import org.joda.time.DateTime

class OthersPackageDto(
    val transferSupported: Boolean,
    val transferIncluded: Boolean,
    val insuranceIncluded: Boolean,
    val transferFromAirport: DateTime?,
    val transferToAirport: DateTime?,
    val transferFromAirportTimeZone: String? = null,
    val transferToAirportTimeZone: String? = null,
)
