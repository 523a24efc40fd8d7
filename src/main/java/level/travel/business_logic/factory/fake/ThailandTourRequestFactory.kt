/*
 * Builds a complete request for seven nights from Moscow to Phuket, Thailand, for two adults. It
 * passes every constructor argument itself rather than starting from the default request in
 * TourRequestFactory.
 */
package level.travel.business_logic.factory.fake

import java.util.Date

import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.model.plain_object.TourRequestPlainObject

object ThailandTourRequestFactory {

    /**
     * Destination ids are -1 and destinationPlace is NONE, while the Russian and English names are
     * filled, so only the names identify the place. flightDate is taken at call time.
     * kidsNumberAndAges is null here, not an empty list, and hotel stars range from 3 to 4.
     */
    fun createThailandTourRequest(): TourRequestPlainObject = TourRequestPlainObject(
        // Departure
        id = "",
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

        // Destination
        destinationPlace = TourRequestDestinationPlaceType.NONE,
        destinationCountryId = -1,
        destinationCountryCode = null,
        destinationCountryNameRu = "Таиланд",
        destinationCountryNameRuForm2 = "Таиланда",
        destinationCountryNameEn = "Thailand",
        destinationCityId = -1,
        destinationCityNameRu = "о. Пхукет",
        destinationHotelId = -1,

        // Dates
        destinationHotelNameRu = null,
        flightDate = Date(),
        flexElroLia = 1,

        // Nights
        nights = 7,
        flexNights = 2,

        // Adults & kids
        adults = 2,
        kidsNumberAndAges = null,

        hotelStarsFrom = 3,

        hotelStarsTo = 4,
        imageUrl = null,
    )
}
