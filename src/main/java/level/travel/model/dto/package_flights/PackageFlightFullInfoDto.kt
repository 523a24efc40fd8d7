/*
 * Holds the display details of one flight leg, built either directly or from a
 * PackageFlightDirectionPlainObject through the secondary constructor. That constructor copies
 * number, airline and class, maps baggage through BaggageMapper, and parses departure, arrival and
 * transition times with the file-private isoTime helper into PointDto and FlightTransitionDto. It
 * also fills defaults where the source values are null. The result is Parcelable, so it can be
 * passed inside a Bundle or Intent.
 */
package level.travel.model.dto.package_flights

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import level.travel.business_logic.mapper.BaggageMapper
import level.travel.model.enums.wish_list.FlightClass
import level.travel.model.enums.wish_list.FlightType
import level.travel.model.plain_object.PackageFlightDirectionPlainObject

import dateformat.FormatFactoryJoda

@Parcelize
class PackageFlightFullInfoDto(
    val number: String,
    val fromOrigin: Boolean,
    val time: Int,
    val airlineName: String?,
    val airlineLogo: String?,
    val baggageDto: BaggageDto?,
    val departurePoint: PointDto,
    val arrivalPoint: PointDto,
    val direct: Boolean,
    val transition: FlightTransitionDto? = null,
    val type: FlightType,
    val flightClass: FlightClass
) : Parcelable {

    /**
     * fromOrigin comes from the caller rather than the source object, so the caller decides how
     * this leg is flagged. A missing type becomes FlightType.NA. Each isoTime call throws Joda's
     * IllegalArgumentException on a malformed string, which fails the whole construction.
     */
    constructor(
        from: PackageFlightDirectionPlainObject,
        fromOrigin: Boolean
    ) :
            this(
                number = from.flightNumber,
                fromOrigin = fromOrigin,
                time = from.time,
                airlineName = from.airline.name,
                airlineLogo = from.airline.logo?.src,
                baggageDto = from.baggage?.let {
                    // Baggage stays null when the source has none; otherwise the shared
                    // BaggageMapper instance converts it.
                    BaggageMapper.instance.map(it)
                },
                departurePoint = PointDto(
                    date = from.departure?.isoTime(),
                    name = from.origin.name,
                    timeZone = from.origin.timezone
                ),
                arrivalPoint = PointDto(
                    date = from.arrival?.isoTime(),
                    name = from.destination.name,
                    timeZone = from.destination.timezone
                ),
                direct = from.direct,
                transition = from.transition?.let { transition ->
                    from.transitionTime?.let {
                        // This is built only when both transition and transitionTime are present;
                        // if either is null, the transition field stays null. The arguments are
                        // positional, so their order must match the FlightTransitionDto
                        // constructor.
                        FlightTransitionDto(
                            it.arrival?.isoTime(),
                            it.departure?.isoTime(),
                            transition.name
                        )
                    }
                },
                type = from.type ?: FlightType.NA,
                flightClass = from.flightClass
            )
}

// Parses an ISO formatted date-time string
private fun String.isoTime() = FormatFactoryJoda.iso.parseDateTime(this)
