package level.travel.model.dto.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

/**
 * Arguments are passed by name because the parameter order here differs from the base constructor,
 * where filters is not last.
 */
class ExploreGroupedHotelsDto(
    hotels: List<GroupedHotelDto>,
    pages: Int,
    sortBy: MelroNixSortType,
    fallbackSearch: Boolean,
    regionalSearch: Boolean,
    nearestDeparture: ExploreNearestDeparturesDto?,
    filters: GroupedHotelFiltersResponsePlainObject?,
) : ExploreBaseHotelsDto(
    hotels = hotels,
    pages = pages,
    sortBy = sortBy,
    filters = filters,
    fallbackSearch = fallbackSearch,
    regionalSearch = regionalSearch,
    nearestDeparture = nearestDeparture,
)
