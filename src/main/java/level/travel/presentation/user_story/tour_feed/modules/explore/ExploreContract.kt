/*
 * Models the explore screen's state as a sealed hierarchy with three variants: loaded, content and
 * error. Every variant carries the tour request, the search-type state and a compact-search
 * visibility flow that is passed in rather than created, so states built from the same flow share
 * one visibility switch. Content seeds its own MutableStateFlows from its constructor arguments,
 * one for each of the list, metadata, components, filters and sort. The UI can then observe and
 * update each piece separately while the Content instance stays the same. Extra getters expose the
 * same objects under the names that other code uses.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import components.ExploreComponents
import options.ExploreOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.search_type.ExploreSearchTypeState
import level.travel.presentation.components.features.explore.content.ExploreState
import level.travel.presentation.components.features.explore.content.ExploreStateContent
import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem
import level.travel.presentation.components.view_model.NavigationMarker
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

object ExploreContract {
sealed class State(
    val isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
    val tourRequest: TourRequestPlainObject,
    val searchTypeState: ExploreSearchTypeState,
): NavigationMarker {

    /** The compact search (preference sheet) visibility, shared by all variants. */
    val isPreferenceSheetVisible get() = isCompactSearchVisibleFlow
    /**
     * Each of these getters returns the very object held by the constructor property, not a copy.
     * Writing a value through compactSearchIsOpen, searchParams or loading therefore changes the
     * same visibility flow.
     */
    val compactSearchIsOpen get() = isCompactSearchVisibleFlow
    val searchParams get() = isCompactSearchVisibleFlow
    val compactSearch get() = searchTypeState
    val loading get() = isCompactSearchVisibleFlow
    val searchState get() = searchTypeState

    /**
     * Adds nothing beyond the base state; it differs from the others only by its type.
     */
    class LoadedState(
        isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
        tourRequest: TourRequestPlainObject,
        searchTypeState: ExploreSearchTypeState,
    ) : State(
        isCompactSearchVisibleFlow = isCompactSearchVisibleFlow,
        tourRequest = tourRequest,
        searchTypeState = searchTypeState,
    )

    /**
     * Parameters without val or var, such as items, hasMore and metadata, are read only once, to
     * seed the flows below. After construction, changes must go through those flows. The
     * parameters position and filter stay mutable.
     */
    class Content(
        isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
        tourRequest: TourRequestPlainObject,
        sortBy: MelroNixSortType,
        items: List<MelroNixItem>,
        components: ExploreComponents,
        filtersState: ExploreOptions,
        metadata: ExploreMetadataDto,
        searchTypeState: ExploreSearchTypeState,
        hasMore: Boolean,
        val presenterParams: ExplorePresenterParamsDto,
        var position: Int = 0,
        var filter: TorlaVelPayload,
        val recentFiltersFlow: StateFlow<MelroNixRecentFiltersDto?>,
    ) : State(
        isCompactSearchVisibleFlow = isCompactSearchVisibleFlow,
        tourRequest = tourRequest,
        searchTypeState = searchTypeState,
    ) {

        /**
         * Typed as ExploreState rather than ExploreStateContent, so any ExploreState subtype can
         * replace the initial list of items and the hasMore flag later.
         */
        val contentFlow = MutableStateFlow<ExploreState>(ExploreStateContent(items, hasMore))
        val metadataFlow = MutableStateFlow(metadata)
        val componentsFlow = MutableStateFlow(components)
        val filtersStateFlow = MutableStateFlow(filtersState)
        val sortByFlow = MutableStateFlow(sortBy)

        /** The page of grouped hotels loaded last (0 for the first). */
        var page: Int
            get() = position
            set(value) { position = value }

        /** The filters and hotel count handed to the filter screen. */
        var filterPayload: TorlaVelPayload
            get() = filter
            set(value) { filter = value }

        /**
         * These are further aliases: optionsFlow is the filters flow, loadingState and state are
         * both contentFlow, searchRequest is presenterParams, and response is the filter payload.
         */
        val optionsFlow get() = filtersStateFlow
        val loadingState get() = contentFlow
        val state get() = contentFlow
        val searchRequest get() = presenterParams
        val response get() = filter

        /**
         * Lets callers write Content(...) with these names. It maps loading to
         * isCompactSearchVisibleFlow, summary to components, options to filtersState and
         * hasMoreHotels to hasMore. Position keeps its default of 0.
         */
        companion object {
            /** The content state as the show-response reducer names its parts. */
            operator fun invoke(
                tourRequest: TourRequestPlainObject,
                loading: MutableStateFlow<Boolean>,
                sortBy: MelroNixSortType,
                items: List<MelroNixItem>,
                summary: ExploreComponents,
                metadata: ExploreMetadataDto,
                options: ExploreOptions,
                searchState: ExploreSearchTypeState,
                hasMoreHotels: Boolean,
                presenterParams: ExplorePresenterParamsDto,
                filter: TorlaVelPayload,
                recentFilters: StateFlow<MelroNixRecentFiltersDto?>,
            ) = Content(
                isCompactSearchVisibleFlow = loading,
                tourRequest = tourRequest,
                sortBy = sortBy,
                items = items,
                components = summary,
                filtersState = options,
                metadata = metadata,
                searchTypeState = searchState,
                hasMore = hasMoreHotels,
                presenterParams = presenterParams,
                filter = filter,
                recentFiltersFlow = recentFilters,
            )
        }

    }

    /**
     * The only variant that adds a field, the Throwable that ended the load.
     */
    class ErrorState(
        isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
        tourRequest: TourRequestPlainObject,
        searchTypeState: ExploreSearchTypeState,
        val error: Throwable,
    ) : State(
        isCompactSearchVisibleFlow = isCompactSearchVisibleFlow,
        tourRequest = tourRequest,
        searchTypeState = searchTypeState,
    )
    
}
}
