package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory

/**
 * Logs that the recent filters were opened and passes the stored search on to the view model.
 */
internal class LoadInitialStateSearchRetryAction(
    private val presenter: MelroNixPresenter
) : () -> Unit {
    override fun invoke() {
        // The opened event is logged before the view model gets the stored request and result.
        presenter.logEventsUseCase.logEvents(
            AnalyticsEventFactory.trackPreviousFiltersOpened("search")
        )
        presenter.viewModel().applyFilterState(
            presenter.state.searchRequest(),
            presenter.state.searchResult()
        )
    }
}
