/*
 * Logs package-loading failures other than NetworkException and PackageFailException, which are
 * dropped without logging; any other error is wrapped in an Exception that keeps it as the cause.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.PackageFailException

internal object PackageErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (error !is NetworkException &&
            error !is PackageFailException) {
            TravelLogger.logError(Exception("Failed to obtain package", error))
        }
    }
}
