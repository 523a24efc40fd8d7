/*
 * Stateless singleton; invoking it passes the error to TravelLogger.logError, and nothing is
 * rethrown.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

/**
 * Logs a grouped hotels fetching error
 */
object HotelDetailsPresenterGroupedHotelErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
