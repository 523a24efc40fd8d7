/*
 * Singleton error callback that passes each Throwable to TravelLogger.logError without rethrowing
 * it.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

object HotelDetailsPresenterNorreNoErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
