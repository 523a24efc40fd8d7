/*
 * Sends each Throwable, unchanged and unwrapped, to TravelLogger.logError, as a function value for
 * error callbacks.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object CheckoutErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
