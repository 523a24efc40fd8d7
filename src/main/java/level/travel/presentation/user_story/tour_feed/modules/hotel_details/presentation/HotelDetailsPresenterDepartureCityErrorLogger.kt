/*
 * Forwards any Throwable it receives to TravelLogger.logError, for use as an error callback.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

object HotelDetailsPresenterDepartureCityErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
