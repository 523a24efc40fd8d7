/*
 * Loads tours for an explore request. It prepares state according to the force flag, loads the
 * feed config if it is missing, records the search type and logs a start event before fetching.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.presentation.components.features.explore.content.ExploreStateLoading
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchState

internal suspend fun fetchTours(
    viewModel: ExploreViewModel,
    force: Boolean,
    explore: ExploreTourRequest,
) {
    // A forced fetch replaces the state through FetchToursStateUpdate and shows compact-search
    // progress only when there is no tour request; otherwise only existing Content is marked as
    // loading.
    if (force) {
        if (viewModel.tourRequest == null) {
            viewModel.compactSearchViewModel.setState(CompactSearchState.PROGRESS)
        }
        viewModel.updateContent(FetchToursStateUpdate(viewModel))
    } else {
        (viewModel.state as? ExploreContract.State.Content)?.apply {
            loadingState.value = ExploreStateLoading
        }
    }
    if (viewModel.feedConfig == null) viewModel.feedConfig = viewModel.loadInjectedConfig()
    viewModel.state.compactSearch.searchType.value = explore.searchType
    viewModel.logEvent.logEvents(
        events = arrayOf(AnalyticsEventFactory.trackExploreLoadingStart(explore.path))
    )
    // The result, success or failure, goes to onShowResultFor with the same force flag.
    val result = viewModel.exploreShow.show(explore)
    viewModel.onShowResultFor(result, force)
}
