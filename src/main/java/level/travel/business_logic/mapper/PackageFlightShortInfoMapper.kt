/*
 * Builds a short flight summary from a client order's first two flights, and parses each departure
 * and arrival time with an ISO formatter.
 */
package level.travel.business_logic.mapper

import dateformat.JodaFormats
import level.travel.model.dto.package_flights.PackageFlightShortInfoDto
import level.travel.model.plain_object.client.order.ClientOrderPlainObject

internal object PackageFlightShortInfoMapper {

    fun toShortInfo(from: ClientOrderPlainObject): PackageFlightShortInfoDto? {
        val outbound = from.flights.getOrNull(0) ?: return null
        // If the outbound or inbound flight is missing, the method returns null instead of a
        // partial summary.
        val inbound = from.flights.getOrNull(1) ?: return null
        // The final flag holds only when neither airline has show_warning set to true, and a null
        // show_warning counts as not set. The time zones go in as outbound origin, inbound
        // destination, inbound origin, then outbound destination.
        return PackageFlightShortInfoDto(
            "",
            JodaFormats.isoFormatter.parseDateTime(outbound.timeDeparture),
            JodaFormats.isoFormatter.parseDateTime(outbound.timeArrival),
            JodaFormats.isoFormatter.parseDateTime(inbound.timeDeparture),
            JodaFormats.isoFormatter.parseDateTime(inbound.timeArrival),
            from.fuelCharge,
            outbound.origin?.timeZone,
            inbound.destination?.timeZone,
            inbound.origin?.timeZone,
            outbound.destination?.timeZone,
            outbound.time,
            inbound.time,
            outbound.airline.show_warning != true && inbound.airline.show_warning != true,
            null
        )
    }
}
