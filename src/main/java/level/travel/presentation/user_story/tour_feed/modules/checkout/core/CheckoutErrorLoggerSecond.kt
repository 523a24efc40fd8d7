/*
 * Acts as a plain error sink: each Throwable goes unchanged to TravelLogger.logError, with no
 * filtering or wrapping.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object CheckoutErrorLoggerSecond : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
