/*
 * Reducer that replaces any explore state with a Content state built from a loaded explore result.
 * Only the previous loading flag and search state carry over. Feed items and recent filters come
 * from the view model, and the filter payload passes through unchanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreContract.State as ExploreState
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import options.ExploreOptions

internal class ShowResultStateReducer(
    private val explore: ExploreShowDto,
    private val exploreRequest: ExploreTourRequest,
    private val viewModel: ExploreViewModel,
    private val filter: TorlaVelPayload
) : (ExploreState) -> ExploreState {
    override fun invoke(state: ExploreState): ExploreState {
        return ExploreState.Content(
            tourRequest = explore.tourRequest,
            loading = state.loading,
            sortBy = explore.sortBy,
            items = viewModel.buildFeedItems(viewModel.hotels),
            summary = explore.toComponents(),
            metadata = explore.metadataDto,
            options = ExploreOptions(filtersCount = (exploreRequest.filters?.size ?: 0)),
            searchState = state.searchState.also { s ->
                s.searchType.value = explore.tourRequest.searchType
            },
            hasMoreHotels = explore.hotels.size < explore.hotelsCount,
            presenterParams = explore.presenterParams,
            filter = filter,
            recentFilters = viewModel.getRecentFiltersFlow(),
        )
    }
}
