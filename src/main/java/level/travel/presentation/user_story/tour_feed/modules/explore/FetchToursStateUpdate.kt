/*
 * State reducer that ignores its input and rebuilds a LoadedState from the view model's current
 * search params, tour request and compact search.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

internal class FetchToursStateUpdate(
    private val viewModel: ExploreViewModel,
) : (ExploreContract.State) -> ExploreContract.State {

    override fun invoke(state: ExploreContract.State): ExploreContract.State {
        val oldState = viewModel.state as ExploreContract.State
        return ExploreContract.State.LoadedState(
            oldState.searchParams,
            oldState.tourRequest,
            oldState.compactSearch
        )
    }
}
