/*
 * Adds an enriched flag, a separate filteredHotels list and search metadata to a grouped hotels
 * response. The hotels, count, sort and filters pass unchanged to GroupedHotelsResponseDto. The
 * count is passed in and is not computed from either list here.
 */
package level.travel.model.dto.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

class MelroNixGroupedHotelsResponseDto(
    hotels: List<GroupedHotelDto>,
    hotelsCount: Int,
    sortBy: MelroNixSortType,
    filters: GroupedHotelFiltersResponsePlainObject?,
    val enriched: Boolean,
    val filteredHotels: List<GroupedHotelDto>,
    val searchMetadata: SearchMetadataDto
) : GroupedHotelsResponseDto(
    hotels = hotels,
    hotelsCount = hotelsCount,
    sortBy = sortBy,
    filters = filters
)
