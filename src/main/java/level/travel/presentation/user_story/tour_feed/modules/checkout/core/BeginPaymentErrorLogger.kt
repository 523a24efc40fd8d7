/*
 * Sends each error raised while beginning payment to TravelLogger.logError, holding no state.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object BeginPaymentErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
