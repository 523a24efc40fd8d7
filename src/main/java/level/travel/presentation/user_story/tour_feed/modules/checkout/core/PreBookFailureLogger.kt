/*
 * Logs a new Exception whose message embeds the error's text; the original error is not set as
 * cause.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object PreBookFailureLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(Exception("Failed preBook: $error"))
    }
}
