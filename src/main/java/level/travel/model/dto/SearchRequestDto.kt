/*
 * Describes one tour search. The destination can be given as a country, region, hotel or
 * metaregion. The departure side is a country and city. It also has exact start and end dates,
 * each with a from/to range, plus the kids list, adult count, background image and search type.
 */
package level.travel.model.dto

import java.util.Date
import level.travel.model.enums.SearchType

data class SearchRequestDto(
        val destinationCountryId: Int?,
        val destinationCountryNameRu: String,
        val destinationCountryNameEn: String,
        val destinationRegionId: Int?,
        val destinationRegionNameRu: String?,
        val destinationHotelId: Int?,
        val destinationHotelNameRu: String?,
        val destinationMetaregionId: Int?,
        val destinationMetaregionName: String?,
        val departureCountryId: Int?,
        val departureCityId: Int?,
        val departureCityNameRu: String?,
        val departureCityNameRuForm2: String?,
        val departureCityNameEn: String?,
        val startDate: Date,
        val startDateFrom: Date,
        val startDateTo: Date,
        val endDate: Date,
        val endDateFrom: Date,
        val endDateTo: Date,
        val kids: List<Int>,
        val adults: Int,
        val countryBackgroundImage: String?,
        val searchType: SearchType
)
