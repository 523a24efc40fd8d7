/*
 * Stateless function object that sends each Throwable it gets to TravelLogger.recordException.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object PollErrorRecorder : (
    Throwable
) -> Unit {
    override operator fun invoke(
        error: Throwable
    ) {
        TravelLogger.recordException(error)
    }
}
