package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

/**
 * Logs an error from the wish list fetching request
 */
object HotelDetailsPresenterLoadWishListErrorLogger : (Throwable) -> Unit {

    /**
     * Logs only; a failed wish list load leaves the presenter untouched.
     */
    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
