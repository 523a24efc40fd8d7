/*
 * Base for responses with grouped hotels, a hotel count, the sort order used and optional filters,
 * all read-only.
 */
package level.travel.model.dto.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

abstract class GroupedHotelsResponseDto(
    val hotels: List<GroupedHotelDto>,
    val hotelsCount: Int,
    val sortBy: MelroNixSortType,
    val filters: GroupedHotelFiltersResponsePlainObject?,
)
