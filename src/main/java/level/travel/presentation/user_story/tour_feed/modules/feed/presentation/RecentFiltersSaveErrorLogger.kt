/*
 * Records a new Throwable with a fixed message instead of the one it receives, so the received
 * error's own details are not passed to the logger.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object RecentFiltersSaveErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(original: Throwable) {
        TravelLogger.recordException(
            Throwable(message = "Failed to save recent filters"),
        )
    }
}
