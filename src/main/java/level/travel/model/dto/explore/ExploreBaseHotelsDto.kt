/*
 * Adds explore data to the grouped hotels response: flags for fallback and regional search, plus
 * optional nearest departures. Because it is abstract, it is built only through subclasses, which
 * pass hotels, count, sort and filters up to GroupedHotelsResponseDto.
 */
package level.travel.model.dto.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

abstract class ExploreBaseHotelsDto(
    hotels: List<GroupedHotelDto>,
    hotelsCount: Int,
    sortBy: MelroNixSortType,
    filters: GroupedHotelFiltersResponsePlainObject?,
    val fallbackSearch: Boolean,
    val regionalSearch: Boolean,
    val nearestDeparture: ExploreNearestDeparturesDto?,
) : GroupedHotelsResponseDto(
    hotels = hotels,
    hotelsCount = hotelsCount,
    sortBy = sortBy,
    filters = filters,
)
