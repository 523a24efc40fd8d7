package level.travel.presentation.components.features.explore.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import components.ExploreComponents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.explore.ExploreMetadataDto
import level.travel.model.enums.MelroNixSortType
import options.ExploreOptions
import androidx.compose.ui.Modifier
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.alternative.ExploreAlternative
import level.travel.presentation.components.features.explore.components.alternative.NearestDepartureState
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.filter.TorlaVelRecent
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCellItem
import level.travel.presentation.components.features.tour_feed.feed.MelroNixEmpty
import level.travel.presentation.components.features.tour_feed.load_more.LoadMoreState
import level.travel.presentation.components.features.tour_feed.load_more.MelroNixLoadMore
import level.travel.presentation.components.features.explore.components.another.ExploreAnother as ExploreAnotherBlock
import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem as FeedItem

// The rows of the explore hotel list, over the shared feed components.

/** The "no tours from your city, but from a nearby one" block. */
@Composable
internal fun NearestDeparture(
    state: NearestDepartureState,
    onClickLink: (ExploreSectionType, String) -> Unit,
) = ExploreAlternative(state = state, onClickLink = onClickLink)

/** The last applied filter, offered again: close drops it, the card opens it, submit applies it. */
@Composable
internal fun MelroNixRecentFilters(
    filters: MelroNixRecentFiltersDto,
    itemCallback: MelroNixCallbacks,
) = TorlaVelRecent(
    recentFilters = filters,
    onClickClose = itemCallback.recentFilters.onClickClose,
    onClickOpen = itemCallback.recentFilters.onClickOpen,
    onClickSubmit = itemCallback.recentFilters.onClickSubmit,
)

/** One row of the feed: a hotel, a banner or an ad. */
@Composable
internal fun MelroNixItem(
    modifier: Modifier = Modifier,
    tourRequest: TourRequestPlainObject,
    tourItem: FeedItem,
    itemCallback: MelroNixCallbacks,
) = MelroNixCellItem(state = tourItem, tourRequest = tourRequest, itemCallback = itemCallback)

/** Links to other countries or resorts. */
@Composable
internal fun ExploreAnother(
    state: ExploreAnotherState,
    onClickAnother: (ExploreAnotherState) -> Unit,
) = ExploreAnotherBlock(state = state, onClick = onClickAnother)

/** The page loader at the end of the list. */
@Composable
internal fun LoadMore(
    state: LoadMoreState,
    onLoadMore: () -> Unit,
) = MelroNixLoadMore(state = state, onClickLoadMore = onLoadMore)

/** Nothing found for the request. */
@Composable
internal fun ExploreEmpty(tourRequest: TourRequestPlainObject) = MelroNixEmpty(searchType = tourRequest.searchType)

/** The explore content area (see [ExploreStateContent]) as its preview names the parts. */
@Composable
internal fun ExploreContent(
    sampleRequest: TourRequestPlainObject,
    isLoadingTours: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    exploreStateContent: StateFlow<ExploreState>,
    states: StateFlow<ExploreOptions>,
    info: StateFlow<MelroNixRecentFiltersDto?>,
    metadata: StateFlow<ExploreMetadataDto>,
    sort: MutableStateFlow<MelroNixSortType>,
    exploreState: StateFlow<ExploreComponents>,
    melroNixCallbacks: MelroNixCallbacks,
    onLoadMore: () -> Unit,
    onFilterSelect: (ExploreSectionType, String) -> Unit,
    onFiltersApplied: (ExploreAnotherState) -> Unit,
    onFiltersDismissed: (MelroNixSortType) -> Unit,
    onHotelClick: () -> Unit,
    onDateSelectClick: () -> Unit,
    onRequestToUserSelectClick: () -> Unit,
) = ExploreStateContent(
    sampleRequest, isLoadingTours, isRefreshing, exploreStateContent, states, info, metadata, sort, exploreState,
    melroNixCallbacks, onLoadMore, onFilterSelect, onFiltersApplied, onFiltersDismissed, onHotelClick,
    onDateSelectClick, onRequestToUserSelectClick,
)
