/*
 * Reports each Throwable it receives to TravelLogger.logError; it keeps no state and returns Unit.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

internal object ActualizeAlternativePackagesErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
