/*
 * Forwards each error from fetching flights to TravelLogger.logError and returns nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object FetchFlightsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
