/*
 * A singleton function object, so one shared instance serves as the error callback; it only calls
 * TravelLogger.logError.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

/**
 * Logs a wish list fetching error
 */
object HotelDetailsPresenterFetchWishListErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
