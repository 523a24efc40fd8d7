/*
 * Holds one grouped hotel search answer parsed by Gson: the hotels, a count, the sort used, flags
 * for fallback and regional search, nearest departures and the allowed filters.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.ExploreGroupedHotelPlainObject
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

/**
 * hotelsCount is read from its own key, not computed from hotels.
 */
class ExploreGroupedHotelsResponse(
    @SerializedName("hotels") val hotels: List<ExploreGroupedHotelPlainObject>,
    @SerializedName("hotels_count") val hotelsCount: Int,
    @SerializedName("sort_by") val sortBy: MelroNixSortType?,
    @SerializedName("fallback_search") val fallbackSearch: Boolean?,
    @SerializedName("regional_search") val regionalSearch: Boolean?,
    @SerializedName("nearest_departures") val nearestDepartures: ExploreNearestDeparturesPlainObject?,

    @SerializedName("allowed_filters") val allowedFilters: GroupedHotelFiltersResponsePlainObject?
)
