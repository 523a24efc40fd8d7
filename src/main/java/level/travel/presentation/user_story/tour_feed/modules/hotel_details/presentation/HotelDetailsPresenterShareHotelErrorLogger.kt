/*
 * Logs each Throwable via TravelLogger.logError; it holds no state and returns Unit.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

object HotelDetailsPresenterShareHotelErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
