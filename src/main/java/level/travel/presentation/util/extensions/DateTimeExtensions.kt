package level.travel.presentation.util.extensions

import level.travel.model.dto.package_flights.PackageFlightFullInfoDto
import org.joda.time.DateTime

fun PackageFlightFullInfoDto.isMorningArrival(): Boolean {
    if (!fromOrigin) return false
    if (time <= 0) return false
    val arrival = arrivalPoint.date ?: return false
    // Outbound flights only. 10:00 counts as morning, 10:01 does not.
    return arrival.hourOfDay in 0..9 || (arrival.hourOfDay == 10 && arrival.minuteOfHour == 0)
}

fun PackageFlightFullInfoDto.isEveningDeparture(): Boolean {
    if (fromOrigin) return false
    if (time <= 0) return false
    val arrival = departurePoint.date ?: return false
    // Return flights only. Departure at 17:00 or later.
    return arrival.hourOfDay >= 17
}

// Start of the day in millis, shifted by the raw offset of the date's time zone
fun DateTime.startOfDayMillis(): Long {
    return millisOfDay().withMinimumValue().millis + zone.toTimeZone().rawOffset
}
