package level.travel.presentation.user_story.tour_feed.modules.explore

import explore_components.ExploreComponents
import explore_filters.ExploreOptions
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

/**
 * Screen state. Every variant carries the same three shared fields. Because the compact-search
 * flag is a flow passed in, one instance can be handed from variant to variant, so visibility
 * survives a state change.
 */
sealed class ExploreContract(
    val isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
    val tourRequest: TourRequestPlainObject,
    val searchTypeState: ExploreSearchTypeState,
): NavigationMarker {

    class LoadedState(
        isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
        tourRequest: TourRequestPlainObject,
        searchTypeState: ExploreSearchTypeState,
    ) : ExploreContract(
        isCompactSearchVisibleFlow = isCompactSearchVisibleFlow,
        tourRequest = tourRequest,
        searchTypeState = searchTypeState,
    )

    /**
     * Loaded results. The items, hasMore, metadata, components, filters and sort values only seed
     * the flows below and are not kept as properties. Later changes go through those flows.
     * position and filter are plain mutable fields that are not observed.
     */
    class ContentState(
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
        val recentFiltersFlow: StateFlow<MelroNixRecentFiltersDto>,
    ) : ExploreContract(
        isCompactSearchVisibleFlow = isCompactSearchVisibleFlow,
        tourRequest = tourRequest,
        searchTypeState = searchTypeState,
    ) {

        /**
         * Starts as content built from the initial items and hasMore. The flow is typed as
         * ExploreState so that other ExploreState values can be emitted into it later.
         */
        val contentFlow = MutableStateFlow<ExploreState>(ExploreStateContent(items, hasMore))
        val metadataFlow = MutableStateFlow(metadata)
        val componentsFlow = MutableStateFlow(components)
        val filtersStateFlow = MutableStateFlow(filtersState)
        val sortByFlow = MutableStateFlow(sortBy)

    }

    /**
     * Failure variant. It keeps the shared fields next to the error.
     */
    class Failed(
        isCompactSearchVisibleFlow: MutableStateFlow<Boolean>,
        tourRequest: TourRequestPlainObject,
        searchTypeState: ExploreSearchTypeState,
        val error: Throwable,
    ) : ExploreContract(
        isCompactSearchVisibleFlow = isCompactSearchVisibleFlow,
        tourRequest = tourRequest,
        searchTypeState = searchTypeState,
    )
    
}
