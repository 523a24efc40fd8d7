/*
 * Counterpart to the remote statuses ignorer that records the error via TravelLogger.logError
 * instead of dropping it.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

/**
 * Logs a remote status request error
 */
object HotelDetailsPresenterRemoteStatusesErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
