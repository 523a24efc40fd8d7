/*
 * Error callback that hands each throwable unchanged to TravelLogger.recordException, with no
 * wrapping.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import level.travel.TravelLogger

private object AlternativeFlightErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) = TravelLogger.recordException(error)
}
