/*
 * Passes any Throwable it receives straight to TravelLogger.recordException and returns nothing,
 * so the error ends here.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object RequestFromLinkErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(original: Throwable) {
        TravelLogger.recordException(original)
    }
}
