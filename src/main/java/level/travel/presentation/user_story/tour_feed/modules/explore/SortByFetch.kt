/*
 * Reloads the grouped hotels from the start of the list. It first sets the content state to
 * loading, then requests grouped hotels for the given request and presenter parameters, and passes
 * the result to the model's grouped result handler.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.presentation.user_story.tour_feed.modules.explore.ExploreContract.State as ExploreState
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.presentation.components.features.explore.content.ExploreStateLoading

internal suspend fun sortByFetch(
    contentState: ExploreState.Content,
    model: ExploreViewModel,
    exploreRequest: ExploreTourRequest,
    presenterParams: ExplorePresenterParamsDto,
) {
    // This runs first, so the loading state is in place before the request starts.
    contentState.state.value = ExploreStateLoading
    // With offset 0 and limit 25, only entries 0 through 24 are requested, so the list is loaded
    // again from its first item.
    model.exploreGroupHotels.groupHotels(
        request = exploreRequest,
        dto = presenterParams,
        offset = 0,
        limit = 25
    ).let { model.onGroupedResultFor(it, true) }
}
