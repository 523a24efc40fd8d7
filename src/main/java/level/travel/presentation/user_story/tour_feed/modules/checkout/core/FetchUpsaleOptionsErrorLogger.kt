/*
 * Forwards each error from fetching upsale options to TravelLogger.logError, keeping no state and
 * returning nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object FetchUpsaleOptionsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
