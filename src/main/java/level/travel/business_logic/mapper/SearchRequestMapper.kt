/*
 * Converts a SearchRequestDto into a SearchRequestRoomObject, the form from which SearchRoomMapper
 * later rebuilds a request. Every field is copied by name with no conversion: dates and date
 * ranges, search type, destination and departure ids and names, adults, kids and background image.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.SearchRequestDto
import level.travel.model.room_object.SearchRequestRoomObject

object SearchRequestMapper {

    /**
     * Here kids is copied as it is, while SearchRoomMapper turns a null kids into an empty list on
     * the way back. A field added to both types must be added to both mappers, or it is lost on
     * the round trip.
     */
    fun toSearchRequestRoomObject(from: SearchRequestDto) = SearchRequestRoomObject(
            startDate = from.startDate,
            startDateFrom = from.startDateFrom,
            startDateTo = from.startDateTo,
            endDate = from.endDate,
            endDateFrom = from.endDateFrom,
            endDateTo = from.endDateTo,
            searchType = from.searchType,
            destinationCountryId = from.destinationCountryId,
            destinationRegionId = from.destinationRegionId,
            destinationHotelId = from.destinationHotelId,
            destinationHotelNameRu = from.destinationHotelNameRu,
            destinationMetaregionName = from.destinationMetaregionName,
            destinationMetaregionId = from.destinationMetaregionId,
            destinationCountryNameRu = from.destinationCountryNameRu,
            destinationCountryNameEn = from.destinationCountryNameEn,
            destinationRegionNameRu = from.destinationRegionNameRu,
            departureCountryId = from.departureCountryId,
            departureCityId = from.departureCityId,
            departureCityNameEn = from.departureCityNameEn,
            departureCityNameRu = from.departureCityNameRu,
            departureCityNameRuForm2 = from.departureCityNameRuForm2,
            adults = from.adults,
            kids = from.kids,
            countryBackgroundImage = from.countryBackgroundImage
    )

}
