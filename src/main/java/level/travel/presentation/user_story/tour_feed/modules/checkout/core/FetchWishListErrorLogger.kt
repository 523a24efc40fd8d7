/*
 * Passes each error from fetching the wish list to TravelLogger.logError and returns nothing.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object FetchWishListErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
