/*
 * Holds a flat, mutable copy of a tour request and converts it to and from TourRequestPlainObject.
 * The secondary constructor copies a plain object's values into the fields and fills any missing
 * start and end date bounds from flightDate, nights and flexNights. toPlain builds a fresh plain
 * object from the current field values and turns the stored destinationPlace name back into its
 * enum. Every field is a var with a default, so an instance can also be made with the no-arg
 * constructor and filled one field at a time. The companion holds string constants that equal the
 * names of several properties.
 */
package level.travel.model.room_object

import java.util.Date
import level.travel.model.enums.SearchType
import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.util.extensions.plusDays

class TourRequestRoomObject() {
    
    var id: String = ""
        var requestId: String = ""
        var searchType: SearchType = SearchType.PACKAGE
        var query: String = ""
        
        var departureCityNameRu: String = ""
        var departureCityNameRuForm2: String = ""
        /**
         * Stores the enum constant's name rather than the enum itself; toPlain parses it with
         * valueOf, which throws IllegalArgumentException when the string is not exactly a constant
         * name of TourRequestDestinationPlaceType.
         */
        var destinationPlace: String = "NONE"
        /**
         * The default Date() is the moment the object is constructed, so an instance that is never
         * filled in holds its creation time.
         */
        var flightDate: Date = Date()
        var departureCityId: Int = 0
        var departureCountryId: Int = 0
        var departureCountryCode: String? = null
        var departureCountryNameRu: String? = null
        var departureCountryNameEn: String? = null
        var departureCityNameEn: String? = null
        var destinationCountryId: Int? = null
        var destinationCountryCode: String? = null
        var destinationCountryNameRu: String? = null
        var destinationCountryNameRuForm2: String? = null
        var destinationCountryNameEn: String? = null
        var destinationCityId: Int? = null
        var destinationCityNameRu: String? = null
        var destinationHotelId: Int? = null
        var destinationHotelNameRu: String? = null
        var flexElroLia: Int? = null
        var nights: Int = 0
        var flexNights: Int? = null
        var adults: Int = 0
        /**
         * The constructor assigns the plain object's list reference directly, so both objects
         * share one list; toPlain passes on a copy instead.
         */
        var kidsNumberAndAges: List<Int>? = null
        var hotelStarsFrom: Int? = null
        var hotelStarsTo: Int? = null
        var imageUrl: String? = null
        var startDate: Date? = null
        var startDateFrom: Date? = null
        var startDateTo: Date? = null
        var endDate: Date? = null
        var endDateFrom: Date? = null
        var endDateTo: Date? = null
        var destinationMetaregionId: Int? = null
        var destinationMetaregionName: String? = null
        
        /**
         * The date block at the end reads flightDate, nights and flexNights from this object's
         * fields. Those three must therefore be assigned before it, or the derived bounds would
         * use the defaults (current time, 0, null).
         */
        constructor(plainObject: TourRequestPlainObject): this() {
            id = plainObject.id
            requestId = plainObject.requestId
            searchType = plainObject.searchType
            departureCountryId = plainObject.departureCountryId
            departureCountryNameRu = plainObject.departureCountryNameRu
            departureCountryNameEn = plainObject.departureCountryNameEn
            departureCityId = plainObject.departureCityId
            departureCityNameRu = plainObject.departureCityNameRu
            // The field is non-null, so a null value from the plain object becomes an empty
            // string.
            departureCityNameRuForm2 = plainObject.departureCityNameRuForm2.orEmpty()
            departureCityNameEn = plainObject.departureCityNameEn
            destinationPlace = plainObject.destinationPlace.name
            destinationCountryId = plainObject.destinationCountryId
            destinationCountryNameRu = plainObject.destinationCountryNameRu
            destinationCountryNameRuForm2 = plainObject.destinationCountryNameRuForm2
            destinationCityId = plainObject.destinationCityId
            destinationCityNameRu = plainObject.destinationCityNameRu
            destinationHotelId = plainObject.destinationHotelId
            destinationHotelNameRu = plainObject.destinationHotelNameRu
            flightDate = plainObject.flightDate
            flexElroLia = plainObject.flexElroLia
            nights = plainObject.nights
            flexNights = plainObject.flexNights
            adults = plainObject.adults
            kidsNumberAndAges = plainObject.kidsNumberAndAges
            hotelStarsFrom = plainObject.hotelStarsFrom
            hotelStarsTo = plainObject.hotelStarsTo
            imageUrl = plainObject.imageUrl
            // Missing date bounds are derived from the flight date, the nights and the flexible range
            startDate = plainObject.startDate ?: flightDate
            // Example with flightDate on day D, nights 7, flexNights 2 and no dates supplied:
            // startDate is D, startDateFrom is D-2, startDateTo is D+2, endDate is D+7,
            // endDateFrom is D+5 and endDateTo is D+9. A null flexNights counts as 0, so each From
            // and To collapses onto its start or end date.
            startDateFrom = plainObject.startDateFrom ?: flightDate.plusDays(-(flexNights ?: 0))
            startDateTo = plainObject.startDateTo ?: flightDate.plusDays(flexNights ?: 0)
            endDate = plainObject.endDate ?: flightDate.plusDays(nights)
            endDateFrom = plainObject.endDateFrom ?: flightDate.plusDays(nights).plusDays(-(flexNights ?: 0))
            endDateTo = plainObject.endDateTo ?: flightDate.plusDays(nights).plusDays(flexNights ?: 0)
            searchType = plainObject.searchType
            destinationMetaregionName = plainObject.destinationMetaregionName
            destinationMetaregionId = plainObject.destinationMetaregionId
        }

    /**
     * Builds a new plain object from the current field values, including any that were set after
     * construction.
     */
    fun toPlain(): TourRequestPlainObject = TourRequestPlainObject(
        id = id,
        requestId = requestId,
        searchType = searchType,
        query = query,
        departureCityId = departureCityId,
        departureCityNameRu = departureCityNameRu,
        departureCityNameRuForm2 = departureCityNameRuForm2,
        departureCityNameEn = departureCityNameEn,
        departureCountryId = departureCountryId,
        departureCountryCode = departureCountryCode,
        departureCountryNameRu = departureCountryNameRu,
        departureCountryNameEn = departureCountryNameEn,
        destinationPlace = TourRequestDestinationPlaceType.valueOf(destinationPlace),
        destinationCountryId = destinationCountryId,
        destinationCountryCode = destinationCountryCode,
        destinationCountryNameRu = destinationCountryNameRu,
        destinationCountryNameRuForm2 = destinationCountryNameRuForm2,
        destinationCountryNameEn = destinationCountryNameEn,
        destinationCityId = destinationCityId,
        destinationCityNameRu = destinationCityNameRu,
        destinationHotelId = destinationHotelId,
        destinationHotelNameRu = destinationHotelNameRu,
        destinationMetaregionId = destinationMetaregionId,
        destinationMetaregionName = destinationMetaregionName,
        flightDate = flightDate,
        flexElroLia = flexElroLia,
        nights = nights,
        flexNights = flexNights,
        adults = adults,
        kidsNumberAndAges = kidsNumberAndAges?.toList(),
        hotelStarsFrom = hotelStarsFrom,
        hotelStarsTo = hotelStarsTo,
        imageUrl = imageUrl,
        startDate = startDate,
        startDateFrom = startDateFrom,
        startDateTo = startDateTo,
        endDate = endDate,
        endDateFrom = endDateFrom,
        endDateTo = endDateTo
    )

    /**
     * The constant values match the property names letter for letter, so renaming one of those
     * properties means updating its constant to keep them equal.
     */
    companion object {
        const val TOUR_REQUEST_ROOM_OBJECT = "tour_request_room_object"
        const val SEARCH_TYPE = "searchType"
        const val START_DATE = "startDate"
        const val START_DATE_FROM = "startDateFrom"
        const val START_DATE_TO = "startDateTo"
        const val END_DATE = "endDate"
        const val END_DATE_FROM = "endDateFrom"
        const val END_DATE_TO = "endDateTo"
        const val DESTINATION_METAREGION_NAME = "destinationMetaregionName"
        const val DESTINATION_METAREGION_ID = "destinationMetaregionId"
    }
}
