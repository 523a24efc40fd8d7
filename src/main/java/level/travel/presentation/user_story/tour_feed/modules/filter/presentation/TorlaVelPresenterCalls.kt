package level.travel.presentation.user_story.tour_feed.modules.filter.presentation

import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.SearchType
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterExplore
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.tour_feed.modules.filter.interactor.TorlaVelUseCase
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelView
import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelScreenViewModel

// The filter screen's parts as its presenter names them.

/** The search the filter screen was opened over. */
internal val TorlaVelAction.searchRequest get() = tourRequest

/** The hotel count and the filters offered when the screen opened. */
internal val TorlaVelAction.payload get() = filter

internal val FilterExplore.exploreId get() = exploreRequest

internal val FilterExplore.exploreQuery get() = presenterParams

/** The first hotels of the feed search [requestId] with [filter]. */
internal fun TorlaVelUseCase.loadMelroNixHotels(requestId: String, filter: TorlaVelDto, page: Int, limit: Int) =
    requestMelroNix(requestId, filter, page, limit)

internal fun TorlaVelUseCase.loadExploreHotels(
    exploreRequest: level.travel.model.dto.explore.ExploreTourRequest,
    presenterParams: level.travel.model.dto.explore.ExplorePresenterParamsDto,
    filter: TorlaVelDto,
    page: Int,
    limit: Int,
) = requestExploreTours(exploreRequest, presenterParams, filter, page, limit)

internal fun TorlaVelView.getFilter(): TorlaVelDto = filter

internal val TorlaVelScreenViewModel.recentFiltersController get() = filterState

internal fun TorlaVelScreenViewModel.applyRecentFilters(filters: MelroNixRecentFiltersDto?) = updateRecentFilters(filters)

internal fun TorlaVelScreenViewModel.setupFilters(filterType: SearchType, payload: TorlaVelPayload) =
    setupFilters(searchType = filterType, filterPayload = payload)
