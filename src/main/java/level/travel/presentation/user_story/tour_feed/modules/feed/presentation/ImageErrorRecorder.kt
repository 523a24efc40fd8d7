/*
 * Stateless function object that passes each Throwable it receives to
 * TravelLogger.recordException; it does not rethrow and returns nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object ImageErrorRecorder : (
    Throwable
) -> Unit {
    override operator fun invoke(
        error: Throwable
    ) {
        TravelLogger.recordException(error)
    }
}
