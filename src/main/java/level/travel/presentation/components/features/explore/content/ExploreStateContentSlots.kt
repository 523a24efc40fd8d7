package level.travel.presentation.components.features.explore.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import components.ExploreComponents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import options.ExploreOptions

/**
 * The explore content area as the explore screen names its parts: [onExposed] opens the filters,
 * [onLeaved] the map and [onRestored] retries after an error (see [ExploreStateContent]).
 */
@Composable
fun exploreStateContent(
    tourRequest: TourRequestPlainObject,
    scrollUpState: MutableState<Boolean>,
    progressLoaderState: MutableState<Boolean>,
    currentState: StateFlow<ExploreState>,
    exploreOptions: StateFlow<ExploreOptions>,
    recentFilters: StateFlow<MelroNixRecentFiltersDto?>,
    metadata: StateFlow<ExploreMetadataDto>,
    sortBy: MutableStateFlow<MelroNixSortType>,
    filters: StateFlow<ExploreComponents>,
    layoutOptions: MelroNixCallbacks,
    onScroll: () -> Unit,
    onOpenSection: (ExploreSectionType, String) -> Unit,
    onAnotherStateShown: (ExploreAnotherState) -> Unit,
    onChangedSortBy: (MelroNixSortType) -> Unit,
    onExposed: () -> Unit,
    onLeaved: () -> Unit,
    onRestored: () -> Unit,
) = ExploreStateContent(
    tourRequest = tourRequest,
    scrollUpState = scrollUpState,
    progressLoaderState = progressLoaderState,
    contentStateFlow = currentState,
    filtersStateFlow = exploreOptions,
    recentFiltersFlow = recentFilters,
    metadataFlow = metadata,
    sortByFlow = sortBy,
    componentsFlow = filters,
    itemCallback = layoutOptions,
    onLoadMore = onScroll,
    onClickLink = onOpenSection,
    onClickAnother = onAnotherStateShown,
    onClickSortBy = onChangedSortBy,
    onClickFilters = onExposed,
    onClickMap = onLeaved,
    onClickRetry = onRestored,
)

/** The content state that shows hotels. */
typealias ExploreStateTours = ExploreStateContent
