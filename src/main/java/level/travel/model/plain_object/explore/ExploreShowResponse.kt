/*
 * Models an explore show response, which Gson fills from the JSON keys named in the annotations:
 * hotels with their count, sort order, nested search, presenter, link and metadata objects, and
 * optional flags and filters.
 */
package level.travel.model.plain_object.explore

import com.google.gson.annotations.SerializedName
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.ExploreGroupedHotelPlainObject
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

/**
 * Nullable properties may be missing from the JSON; hotelsCount is read as sent, not computed from
 * hotels.
 */
class ExploreShowResponse(
    @SerializedName("hotels")
    val hotels: List<ExploreGroupedHotelPlainObject>,

    @SerializedName("hotels_count")
    val hotelsCount: Int,

    @SerializedName("sort_by")
    val sortBy: MelroNixSortType?,

    @SerializedName("search_params")
    val searchParams: ExploreSearchParamsPlainObject,

    @SerializedName("presenter_params")
    val presenterParams: ExplorePresenterParamsPlainObject,

    @SerializedName("links")
    val links: ExploreLinksPlainObject,

    @SerializedName("fallback_search")
    val fallbackSearch: Boolean?,

    @SerializedName("regional_search")
    val regionalSearch: Boolean?,

    @SerializedName("nearest_departures")
    val nearestDepartures: ExploreNearestDeparturesPlainObject?,

    @SerializedName("metadata")
    val metadata: ExploreMetadataPlainObject,

    @SerializedName("allowed_filters")
    val allowedFilters: GroupedHotelFiltersResponsePlainObject?,
)
