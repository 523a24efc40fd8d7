package level.travel.business_logic.mapper

import dateformat.JodaFormats
import level.travel.model.dto.package_flights.PackageFlightFullInfoDto
import level.travel.model.dto.package_flights.PointDto
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightType
import level.travel.model.plain_object.client.order.ClientOrderFlightPlainObject

object PackageFlightInfoMapper {
/**
 * withDetails is passed through unchanged as fromOrigin.
 */
fun toPackageFlight(
    flight: ClientOrderFlightPlainObject,
    withDetails: Boolean
): PackageFlightFullInfoDto = buildPackageFlight(flight, withDetails)

/**
 * The result always has an empty number and economy class, and it gets NA when the flight has no type.
 * Times are ISO-formatted. A missing origin or destination leaves its airport and timezone null.
 * The unnamed null is positional.
 */
private fun buildPackageFlight(
    flight: ClientOrderFlightPlainObject,
    withDetails: Boolean
) = PackageFlightFullInfoDto(
    number = "",
    fromOrigin = withDetails,
    time = flight.time,
    airlineName = flight.airline.name,
    airlineLogo = flight.airline.logo,
    baggageDto = flight.baggage?.let { BaggageMapper.instance.map(it) },
    departurePoint = PointDto(
        date = JodaFormats.isoFormatter
            .parseDateTime(flight.timeDeparture),
        name = flight.origin?.name,
        timeZone = flight.origin?.timeZone
    ),
    arrivalPoint = PointDto(
        date = JodaFormats.isoFormatter
            .parseDateTime(flight.timeArrival),
        name = flight.destination?.name,
        timeZone = flight.destination?.timeZone
    ),
    direct = flight.direct,
    null,
    type = flight.type ?: FlightType.NA,
    flightClass = FlightClass.ECONOM,
)
}
