/*
 * Holds the mutable state of one feed screen: the current tour request and search parameters,
 * paging counters, filter and sort choices, loaded hotel lists, wish-list links, and scroll and
 * selection markers. Nothing here validates or synchronizes, so callers read and write the fields
 * directly and keep related fields consistent themselves.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.core.FeedInjectedConfig
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.analytics.SearchMetadataDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.hit_storage.dto.params.SearchParamsHSDTO
import level.travel.model.plain_object.MelroNixEnqueueSearchParams
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

class MelroNixState {

    /**
     * lateinit, so reading tourRequest before its first assignment throws
     * UninitializedPropertyAccessException. request, currentRequest and searchRequest all return
     * this field and fail the same way.
     */
    lateinit var tourRequest: TourRequestPlainObject
    /**
     * Also lateinit, so reading it before assignment throws the same exception.
     */
    lateinit var searchParams: SearchParamsHSDTO
    var loading: Boolean = false
    /**
     * Starts null, while scrollPosition and highlightedIndex start at -1, so code reading these
     * has to check both forms of an unset value.
     */
    var selectedPosition: Int? = null
    /**
     * page, totalCount and hasMore start at 0, 0 and false. Nothing in this class updates them
     * together, so callers must keep them in step after each load.
     */
    var page: Int = 0
    var totalCount: Int = 0
    var hasMore: Boolean = false
    var config: FeedInjectedConfig? = null
    var enqueueSearchParams: MelroNixEnqueueSearchParams? = null
    var recentFilters: MelroNixRecentFiltersDto? = null
    var searchMetadata: SearchMetadataDto? = null
    var hasFilters: Boolean = false

    /**
     * Starts as TorlaVelPayload(0, null) and RELEVANCE sort rather than null, so these can
     * be read before any search.
     */
    var filterPayload: TorlaVelPayload = TorlaVelPayload(0, null)
    var sortType = MelroNixSortType.RELEVANCE

    var hotels: List<GroupedHotelDto> = emptyList()
    /**
     * A separate list from hotels, so assigning one does not change the other.
     */
    var filteredHotels: List<GroupedHotelDto> = emptyList()
    var wishLists: List<WishListDto> = emptyList()
    /**
     * A Set, so adding an id that is already selected leaves it unchanged.
     */
    var selectedIds: Set<Int> = emptySet()
    /**
     * -1 lies outside any valid list index.
     */
    var scrollPosition: Int = -1
    var highlightedIndex: Int = -1

    var enriched: Boolean = false

    /**
     * The id of the current search in the wish list, or null when it is not saved there.
     */
    var wishListId: Int? = null
    var selectedTourWishListPosition: Int? = null

    val request: TourRequestPlainObject
        get() = tourRequest

    fun currentRequest(): TourRequestPlainObject = tourRequest

    fun recentFilters(): MelroNixRecentFiltersDto? = recentFilters

    fun searchRequest(): TourRequestPlainObject = tourRequest

    /**
     * Returns the filter payload, not either hotel list.
     */
    fun searchResult(): TorlaVelPayload = filterPayload
}
