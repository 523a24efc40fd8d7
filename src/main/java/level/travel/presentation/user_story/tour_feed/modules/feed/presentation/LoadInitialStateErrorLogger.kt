package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

/**
 * Records failures raised while loading the initial state.
 */
internal object LoadInitialStateErrorLogger : (Throwable) -> Unit {
    /**
     * Records the error and returns normally; nothing is rethrown to the caller.
     */
    override fun invoke(error: Throwable) {
        TravelLogger.recordException(error)
    }
}
