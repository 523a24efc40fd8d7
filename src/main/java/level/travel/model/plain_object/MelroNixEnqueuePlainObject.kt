/*
 * Turns a queued search response into a tour request. toTourRequest reads the search params, picks
 * start and end dates, and falls back to a default start when the given one is already past. It
 * widens the dates into from/to windows using date and night flexibility, and picks the
 * destination level from which ids are present.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName
import java.util.Date
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.presentation.util.extensions.plusDays

/**
 * Gson model of a queued search: the request id, the operator status list and the search
 * parameters that toTourRequest converts.
 */
class MelroNixEnqueuePlainObject(
        @SerializedName("request_id") val requestId: String,
        @SerializedName("status") val status: MelroNixOperatorStatusList,
        @SerializedName("search_params") val searchParams: MelroNixEnqueueSearchParams
)

/**
 * Reads the current time through Date() and calls generateId, so the result depends on when it
 * runs.
 */
fun MelroNixEnqueuePlainObject.toTourRequest(): TourRequestPlainObject {
    /**
     * Midpoint of the nights range, also used to derive endDate when no explicit end date is
     * given.
     */
    val nights = searchParams.nights.nights()

    // A start date in the past falls back to the default departure date and a week-long trip.
    val startDateInPast = searchParams.startDate.before(Date())

    val startDate = if (startDateInPast) {
        TourRequestFactory.getDefaultDepartureDate()
    } else {
        searchParams.startDate
    }

    val endDate = if (startDateInPast) {
        startDate.plusDays(7)
    } else {
        // Without an end date, 8 nights puts the end 8 days after the start.
        searchParams.endDate ?: startDate.plusDays(nights)
    }

    /**
     * An explicit start flexibility wins over options.flexDates, and 0 is used when both are
     * absent; a start on day 10 with flex 3 gives a window from day 7 to day 13.
     */
    val startDateFlex = (searchParams.startDateFlex ?: searchParams.options.flexDates) ?: 0
    /**
     * The end uses the same order: endDateFlex, then the nights spread, then 0; nights 7..11 give
     * ±2 days around endDate.
     */
    val endDateFlex = (searchParams.endDateFlex ?: searchParams.nights.flexNights()) ?: 0

    return TourRequestPlainObject(
            id = TourRequestPlainObject.generateId(),
            requestId = requestId,
            searchType = searchParams.searchType,
            query = searchParams.query,
            departureCityId = searchParams.from.city.id,
            departureCityNameRu = searchParams.from.city.nameRu,
            departureCityNameRuForm2 = searchParams.from.city.nameRuForm2 ?: searchParams.from.city.nameRu,
            departureCityNameEn = searchParams.from.city.nameEn,
            departureCountryId = searchParams.from.country.id,
            departureCountryCode = searchParams.from.country.iso2,
            departureCountryNameRu = searchParams.from.country.nameRu,
            departureCountryNameEn = searchParams.from.country.nameEn,
            destinationPlace = when {
                // The first matching branch wins, so any hotel id gives HOTEL even when the city
                // and country ids are set.
                searchParams.to.hotelIds.isNotEmpty() -> TourRequestDestinationPlaceType.HOTEL
                // A city id of 0 means no city; the same test sets destinationCityId and its name
                // to null below.
                searchParams.to.city.id != 0 -> TourRequestDestinationPlaceType.CITY
                // With a country id of 0 as well, the place type is NONE.
                searchParams.to.country.id != 0 -> TourRequestDestinationPlaceType.COUNTRY
                else -> TourRequestDestinationPlaceType.NONE
            },
            destinationCountryId = searchParams.to.country.id,
            destinationCountryCode = searchParams.to.country.iso2,
            destinationCountryNameRu = searchParams.to.country.nameRu,
            destinationCountryNameRuForm2 = searchParams.to.country.nameRuForm2,
            destinationCountryNameEn = searchParams.to.country.nameEn,
            destinationCityId = if (searchParams.to.city.id == 0) null else searchParams.to.city.id,
            destinationCityNameRu = if (searchParams.to.city.id == 0) null else searchParams.to.city.nameRu,
            destinationHotelId = searchParams.to.hotelIds.getOrNull(0),
            destinationHotelNameRu = null,
            flightDate = startDate,
            flexElroLia = searchParams.startDateFlex ?: searchParams.options.flexDates,
            nights = nights,
            flexNights = searchParams.nights.flexNights(),
            adults = searchParams.adults,
            kidsNumberAndAges = searchParams.kids.ages,
            hotelStarsFrom = searchParams.stars.from,
            hotelStarsTo = searchParams.stars.to,
            imageUrl = searchParams.to.country.imageUrl,
            startDate = startDate,
            startDateFrom = startDate.plusDays(-startDateFlex),
            startDateTo = startDate.plusDays(startDateFlex),
            endDateFrom = endDate.plusDays(-endDateFlex),
            endDateTo = endDate.plusDays(endDateFlex),
            endDate = endDate
    )
}
