/*
 * Handles errors generically by handing any Throwable to TravelLogger.logError as it is.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object TravelErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = TravelLogger.logError(error)
}
