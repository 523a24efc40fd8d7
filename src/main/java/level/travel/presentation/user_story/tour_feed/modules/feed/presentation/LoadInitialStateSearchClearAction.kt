/*
 * When invoked, logs the search previous-filters-closed event, then calls applyTorlaVel with null
 * and reloads the feed items, in that fixed order.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory

/**
 * Clears the active search filter and triggers a feed refresh.
 */
internal class LoadInitialStateSearchClearAction(
    private val presenter: MelroNixPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.logEventsUseCase.logEvents(
            AnalyticsEventFactory.trackPreviousFiltersClosed("search")
        )
        presenter.applyTorlaVel(null)
        // The reload runs only after applyTorlaVel(null) has returned.
        presenter.reloadFeedItems()
    }
}
