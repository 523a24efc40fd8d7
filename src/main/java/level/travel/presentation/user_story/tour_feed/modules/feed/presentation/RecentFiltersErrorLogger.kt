/*
 * Logs a failed recent-filters request by wrapping the original error as the cause of a
 * descriptive Exception.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.TravelLogger

private object RecentFiltersErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) =
        TravelLogger.logError(Exception("Failed to fetch recent filters", error))
}
