package level.travel.model.plain_object

import f8.c_2

import level.travel.model.enums.MelroNixSortType

/**
 * Unlike its elements, this response is not Serializable. hotels is always non-null, while
 * filteredResults may be null.
 */
class GroupedHotelsResponse (
    @c_2(value = "success") val success: Boolean,
    @c_2(value = "error") val error: String?,
    @c_2(value = "hotels") val hotels: List<GroupedHotelPlainObject>,
    @c_2(value = "status") val searchStatuses: Map<String, String>?,
    @c_2(value = "filters") val filter: GroupedHotelFiltersResponsePlainObject?,
    @c_2(value = "sort_by") val sortBy: MelroNixSortType?,
    @c_2(value = "filtered_hotels") val filteredHotels: List<Int?>,
    @c_2(value = "filtered_results") val filteredResults: List<GroupedHotelPlainObject>?,
    @c_2(value = "enriched") val enriched: Boolean,
    @c_2(value = "statistics") val statistics: GroupHotelResponseStatisticsPlainObject,
    @c_2(value = "hotels_count") val hotelsCount: Int?
)
