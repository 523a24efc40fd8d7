/*
 * Unlike the local statuses ignorer, this object records the error through TravelLogger.logError
 * and does not rethrow it.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

/**
 * Logs a local statuses flow error
 */
object HotelDetailsPresenterLocalStatusesErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
