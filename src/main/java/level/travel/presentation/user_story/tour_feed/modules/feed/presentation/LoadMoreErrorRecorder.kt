package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

/**
 * Reports pagination failures from the next-page branch.
 */
internal object LoadMoreErrorRecorder : (Throwable) -> Unit {
    /**
     * Records the error and returns normally; nothing is rethrown to the caller.
     */
    override fun invoke(error: Throwable) {
        TravelLogger.recordException(error)
    }
}
