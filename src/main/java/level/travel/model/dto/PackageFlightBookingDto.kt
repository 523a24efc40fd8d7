package level.travel.model.dto

import org.joda.time.DateTime

/**
 * flightPairId is required, but any of the four departure and arrival times may be null.
 */
class PackageFlightBookingDto(
    // ID выбранной пары рейсов
    val flightPairId: String,
    // Дата и время вылета туда
    val departureFromOrigin: DateTime?,
    // Дата и время прилёта туда
    val arrivalToDestination: DateTime?,
    // Дата и время вылета обратно
    val departureFromDestination: DateTime?,
    // Дата и время прилёта обратно
    val arrivalToOrigin: DateTime?
)
