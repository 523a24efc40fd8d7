/*
 * Passes each Throwable it is invoked with to TravelLogger.logError, as a stateless singleton
 * callback.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.TravelLogger

object HotelDetailsPresenterEnqueueAmplifiedRequestErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        TravelLogger.logError(error)
    }
}
