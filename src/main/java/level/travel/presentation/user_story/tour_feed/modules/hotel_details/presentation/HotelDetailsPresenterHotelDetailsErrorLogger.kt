/*
 * Sends every Throwable passed in to TravelLogger.logError; usable wherever a (Throwable) -> Unit
 * is expected.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

object HotelDetailsPresenterHotelDetailsErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
