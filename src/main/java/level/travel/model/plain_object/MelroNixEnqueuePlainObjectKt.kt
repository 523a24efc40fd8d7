package level.travel.model.plain_object

import java.util.Date
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.presentation.util.extensions.addDays

/**
 * Builds a tour request with a freshly generated id. requestId links it back to this enqueued
 * search.
 */
fun MelroNixEnqueuePlainObject.toTourRequest(): TourRequestPlainObject {
    val nights = searchParams.nights.nights()

    // A start date in the past falls back to the default departure date and a week-long trip.
    val startDateInPast = searchParams.startDate.before(Date())

    val startDate = if (startDateInPast) {
        TourRequestFactory.instance.getDefaultDepartureDate()
    } else {
        searchParams.startDate
    }

    val endDate = if (startDateInPast) {
        startDate.addDays(7)
    } else {
        // Without an explicit end date, the trip lasts the midpoint night count.
        searchParams.endDate ?: startDate.addDays(nights)
    }

    // Explicit flex values win, then the option or night spread, else zero. A flex of 3 widens the
    // window to three days either side.
    val startDateFlex = (searchParams.startDateFlex ?: searchParams.options.flexDates) ?: 0
    val endDateFlex = (searchParams.endDateFlex ?: searchParams.nights.flexNights()) ?: 0

    return TourRequestPlainObject(
            id = TourRequestPlainObject.generateId(),
            requestId = requestId,
            searchType = searchParams.searchType,
            query = searchParams.query,
            cityFromId = searchParams.from.city.id,
            cityFromName = searchParams.from.city.nameRu,
            cityFromNameRuOrForm = searchParams.from.city.nameRuForm2 ?: searchParams.from.city.nameRu,
            cityFromNameEn = searchParams.from.city.nameEn,
            countryFromId = searchParams.from.country.id,
            countryFromIso2 = searchParams.from.country.iso2,
            countryFromName = searchParams.from.country.nameRu,
            countryFromEnName = searchParams.from.country.nameEn,
            destinationType = when {
                // The most specific destination wins: a hotel list beats a city, which beats a
                // country. An id of 0 means unset.
                searchParams.to.hotelIds.isNotEmpty() -> TourRequestDestinationPlaceType.HOTEL
                searchParams.to.city.id != 0 -> TourRequestDestinationPlaceType.CITY
                searchParams.to.country.id != 0 -> TourRequestDestinationPlaceType.COUNTRY
                else -> TourRequestDestinationPlaceType.NONE
            },
            countryToId = searchParams.to.country.id,
            countryToIso2 = searchParams.to.country.iso2,
            countryToName = searchParams.to.country.nameRu,
            countryToNameRuForm2 = searchParams.to.country.nameRuForm2,
            countryToEnName = searchParams.to.country.nameEn,
            cityToId = if (searchParams.to.city.id == 0) null else searchParams.to.city.id,
            cityToName = if (searchParams.to.city.id == 0) null else searchParams.to.city.nameRu,
            hotelId = searchParams.to.hotelIds.getOrNull(0),
            hotelName = null,
            departureDate = startDate,
            departureDateFlex = searchParams.options.flexDates,
            nights = nights,
            nightsFlex = searchParams.nights.flexNights(),
            adults = searchParams.adults,
            kids = searchParams.kids.ages,
            starsFrom = searchParams.stars.from,
            starsTo = searchParams.stars.to,
            imageUrl = searchParams.to.country.imageUrl,
            baseDepartureDate = startDate,
            departureDateFlexMin = startDate.addDays(-startDateFlex),
            departureDateFlexMax = startDate.addDays(startDateFlex),
            returnDateFlexMin = endDate.addDays(-endDateFlex),
            returnDateFlexMax = endDate.addDays(endDateFlex),
            returnDate = endDate
    )
}
