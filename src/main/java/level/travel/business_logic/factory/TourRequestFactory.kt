package level.travel.business_logic.factory

import java.util.Date
import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.plusDays
import org.joda.time.DateTime

/**
 * Builds search requests filled with fixed departure defaults and a date window that starts from
 * the current clock.
 */
object TourRequestFactory {

    /**
     * The departure defaults to Moscow, Russia. The destination starts as NONE with every
     * destination field null, and the search is for 2 adults and 7 nights.
     */
    fun createDefaultTourRequest(): TourRequestPlainObject {
        return TourRequestPlainObject(
            id = TourRequestPlainObject.generateId(),
            departureAirport = "",
            departureCityIata = "",
            departureCityId = 213,
            departureCityName = "Москва",
            departureCityNameGenitive = "Москвы",
            departureCityNameEn = "Moscow",
            departureCountryId = 225,
            departureCountryIso = "RU",
            departureCountryName = "Россия",
            departureCountryNameEn = "Russia",
            destinationCountry = TourRequestDestinationPlaceType.NONE,
            destinationCountryId = null,
            destinationCountryName = null,
            destinationCountryNameEn = null,
            destinationCountryIso = null,
            destinationRegionId = null,
            destinationRegionName = null,
            destinationRegionNameEn = null,
            destinationHotelId = null,
            destinationHotelName = null,
            earliestDepartureDate = getDefaultDepartureDate(),
            latestDepartureDate = null,
            nightsFrom = 7,
            nightsTo = null,
            requestedAdultsCount = 2,
            requestedChildrenAges = null,
            priceFrom = null,
            priceTo = null,
            starsFrom = null,
            firstPeriodStartDate = getDefaultDepartureDate(),
            firstPeriodEndDate = getDefaultDepartureDate(),
            secondPeriodStartDate = getDefaultDepartureDate(),
            secondPeriodEndDate = getDefaultDepartureDate().plusDays(7),
            thirdPeriodStartDate = getDefaultDepartureDate().plusDays(7),
            thirdPeriodEndDate = getDefaultDepartureDate().plusDays(7),
        )
    }

    /**
     * Fourteen days from now, in the default time zone. Called today at 10:00, it returns the same
     * hour 14 days later.
     */
    fun getDefaultDepartureDate(): Date = DateTime().plusDays(14).toDate()

    /**
     * An independent copy: later edits to either request, its kid ages included, leave the other
     * unchanged.
     */
    fun copy(tourRequest: TourRequestPlainObject): TourRequestPlainObject =
        tourRequest.copy(kidsNumberAndAges = tourRequest.kidsNumberAndAges?.toList())
}
