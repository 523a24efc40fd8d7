/*
 * Holds the data for one explore results screen. The hotel list, count, sort order, filters,
 * nearest departures and search-mode flags go to the ExploreBaseHotelsDto constructor, with
 * allowedFilters passed as filters and nearestDepartures as nearestDeparture. The tour request,
 * presenter parameters, links and metadata stay as this class's own read-only properties.
 */
package level.travel.model.dto.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.model.plain_object.TourRequestPlainObject

class ExploreShowDto(
    hotels: List<GroupedHotelDto>,
    hotelsCount: Int,
    sortBy: MelroNixSortType,
    nearestDepartures: ExploreNearestDeparturesDto?,
    fallbackSearch: Boolean,
    regionalSearch: Boolean,
    allowedFilters: GroupedHotelFiltersResponsePlainObject?,
    val tourRequest: TourRequestPlainObject,
    val presenterParams: ExplorePresenterParamsDto,
    val links: ExploreLinksDto,
    val metadataDto: ExploreMetadataDto,
) : ExploreBaseHotelsDto(
    hotels = hotels,
    hotelsCount = hotelsCount,
    sortBy = sortBy,
    filters = allowedFilters,
    fallbackSearch = fallbackSearch,
    regionalSearch = regionalSearch,
    nearestDeparture = nearestDepartures,
)
