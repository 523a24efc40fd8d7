/*
 * Top-level reply to a grouped hotel search. It carries a success flag and error text, the hotel
 * list, search statuses by key, the filter options, the applied sort, filtered ids and results, an
 * enrichment flag, price statistics and a total hotel count.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.enums.MelroNixSortType

/**
 * Gson maps the JSON key status to searchStatuses and filters to filter. The names differ, so any
 * lookup by JSON key must use the annotation values.
 */
class GroupedHotelsResponse (
    @SerializedName(value = "success") val success: Boolean,
    @SerializedName(value = "error") val error: String?,
    @SerializedName(value = "hotels") val hotels: List<GroupedHotelPlainObject>,
    @SerializedName(value = "status") val searchStatuses: Map<String, String>?,
    @SerializedName(value = "filters") val filter: GroupedHotelFiltersResponsePlainObject?,
    @SerializedName(value = "sort_by") val sortBy: MelroNixSortType?,
    @SerializedName(value = "filtered_hotels") val filteredHotels: List<Int?>,
    @SerializedName(value = "filtered_results") val filteredResults: List<GroupedHotelPlainObject>?,
    @SerializedName(value = "enriched") val enriched: Boolean,
    @SerializedName(value = "statistics") val statistics: GroupHotelResponseStatisticsPlainObject,
    @SerializedName(value = "hotels_count") val hotelsCount: Int?
)
