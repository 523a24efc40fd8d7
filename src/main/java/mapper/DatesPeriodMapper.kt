package mapper

import level.travel.model.dto.search.DatesPeriodDto
import level.travel.model.plain_object.TourRequestPlainObject
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * The calendar selection a tour request stands for: departure and return days, each widened by
 * the request's date ranges when it has them.
 */
object DatesPeriodMapper {

    fun toPeriod(tourRequest: TourRequestPlainObject): DatesPeriodDto {
        val departure = LocalDate(tourRequest.startDate ?: tourRequest.flightDate)
        val arrival = tourRequest.endDate?.let { LocalDate(it) } ?: departure.plusDays(tourRequest.nights)
        return DatesPeriodDto(
            departureDate = departure,
            arrivalDate = arrival,
            departureStartOffset = tourRequest.startDateFrom?.let { Days.daysBetween(LocalDate(it), departure).days } ?: 0,
            departureEndOffset = tourRequest.startDateTo?.let { Days.daysBetween(departure, LocalDate(it)).days } ?: 0,
            arrivalStartOffset = tourRequest.endDateFrom?.let { Days.daysBetween(LocalDate(it), arrival).days } ?: 0,
            arrivalEndOffset = tourRequest.endDateTo?.let { Days.daysBetween(arrival, LocalDate(it)).days } ?: 0,
        )
    }
}
