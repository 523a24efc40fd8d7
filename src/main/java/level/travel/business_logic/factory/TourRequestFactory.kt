/*
 * Supplies the starting tour search request, the departure date it is built around, and a copy
 * helper. createDefaultTourRequest fills the departure fields with fixed values, leaves every
 * destination field null with place NONE, and takes all its dates from getDefaultDepartureDate.
 */
package level.travel.business_logic.factory

import java.util.Date
import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.plusDays
import org.joda.time.DateTime

object TourRequestFactory {

    fun createDefaultTourRequest(): TourRequestPlainObject {
        // Each call asks generateId for a fresh id. Start fields equal the departure date and end
        // fields add seven days, which matches nights = 7. getDefaultDepartureDate is called again
        // for each field, so each one reads the clock anew, and the values can differ by the time
        // between calls.
        return TourRequestPlainObject(
            id = TourRequestPlainObject.generateId(),
            requestId = "",
            query = "",
            departureCityId = 213,
            departureCityNameRu = "Москва",
            departureCityNameRuForm2 = "Москвы",
            departureCityNameEn = "Moscow",
            departureCountryId = 225,
            departureCountryCode = "RU",
            departureCountryNameRu = "Россия",
            departureCountryNameEn = "Russia",
            destinationPlace = TourRequestDestinationPlaceType.NONE,
            destinationCountryId = null,
            destinationCountryCode = null,
            destinationCountryNameRu = null,
            destinationCountryNameRuForm2 = null,
            destinationCountryNameEn = null,
            destinationCityId = null,
            destinationCityNameRu = null,
            destinationHotelId = null,
            destinationHotelNameRu = null,
            flightDate = getDefaultDepartureDate(),
            flexElroLia = null,
            nights = 7,
            flexNights = null,
            adults = 2,
            kidsNumberAndAges = null,
            hotelStarsFrom = null,
            hotelStarsTo = null,
            imageUrl = null,
            startDate = getDefaultDepartureDate(),
            startDateFrom = getDefaultDepartureDate(),
            startDateTo = getDefaultDepartureDate(),
            endDate = getDefaultDepartureDate().plusDays(7),
            endDateFrom = getDefaultDepartureDate().plusDays(7),
            endDateTo = getDefaultDepartureDate().plusDays(7),
        )
    }

    /**
     * Joda DateTime() is the current time in the default time zone, and adding 14 days keeps the
     * clock time: a call on day N at 10:00 gives day N+14 at 10:00.
     */
    fun getDefaultDepartureDate(): Date = DateTime().plusDays(14).toDate()

    /**
     * An independent copy: later edits to either request, its kid ages included, leave the other
     * unchanged.
     */
    fun copy(tourRequest: TourRequestPlainObject): TourRequestPlainObject =
        tourRequest.copy(kidsNumberAndAges = tourRequest.kidsNumberAndAges?.toList())
}
