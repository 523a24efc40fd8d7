/*
 * Rebuilds a SearchRequestDto from a SearchRequestRoomObject, field for field the reverse of
 * SearchRequestMapper.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.SearchRequestDto
import level.travel.model.room_object.SearchRequestRoomObject

object SearchRoomMapper {

    /**
     * All values are copied unchanged except kids, where null becomes an empty list so the DTO
     * always gets a list. For example, a stored request with two adults and null kids comes back
     * with adults 2 and an empty kids list.
     */
    fun toSearchRequestDto(from: SearchRequestRoomObject) = SearchRequestDto(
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
        kids = from.kids ?: emptyList(),
        countryBackgroundImage = from.countryBackgroundImage
    )
}
