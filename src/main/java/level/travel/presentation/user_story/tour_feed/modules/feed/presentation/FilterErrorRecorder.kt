/*
 * Stateless function object that hands any Throwable it receives to TravelLogger.recordException
 * and returns nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object FilterErrorRecorder : (
    Throwable
) -> Unit {
    override operator fun invoke(
        error: Throwable
    ) {
        TravelLogger.recordException(error)
    }
}
