package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto

/**
 * Applies the previously stored filters and logs the "previous filters applied" event.
 * Does nothing when no recent filters are stored.
 */
internal class LoadInitialStateRecentFiltersAction(
    private val presenter: MelroNixPresenter
) : () -> Unit {
    override fun invoke() {
        // Returns before logging anything when no recent filters are stored.
        val cachedFeed = presenter.state.recentFilters() ?: return
        val response = cachedFeed.response
        // A response of any other type is not applied, yet the event below is still logged.
        if (response is MelroNixGroupedHotelsResponseDto) {
            presenter.applyFilterResponse(cachedFeed.filters, response)
        }
        presenter.logEventsUseCase.logEvents(
            AnalyticsEventFactory.trackPreviousFiltersApplied("search")
        )
    }
}
