/*
 * Records a new Exception built from the text "Failed preBuild: " plus the error's string form,
 * with no cause attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

private object PreBuildFailureLogger : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) = TravelLogger.recordException(Exception("Failed preBuild: $error"))
}
