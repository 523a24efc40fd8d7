/*
 * Concrete explore hotels result that passes everything to ExploreBaseHotelsDto and adds no fields
 * or behavior of its own. On the way it renames availableFilters to filters and nearestDepartures
 * to nearestDeparture.
 */
package level.travel.model.dto.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

class ExploreGroupedHotelsDto(
    hotels: List<GroupedHotelDto>,
    hotelsCount: Int,
    sortBy: MelroNixSortType,
    fallbackSearch: Boolean,
    regionalSearch: Boolean,
    nearestDepartures: ExploreNearestDeparturesDto?,
    availableFilters: GroupedHotelFiltersResponsePlainObject?,
) : ExploreBaseHotelsDto(
    hotels = hotels,
    hotelsCount = hotelsCount,
    sortBy = sortBy,
    filters = availableFilters,
    fallbackSearch = fallbackSearch,
    regionalSearch = regionalSearch,
    nearestDeparture = nearestDepartures,
)
