/*
 * Discards any Throwable it receives, with no logging and no rethrow.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

object HotelDetailsPresenterRemoteStatusesErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {}
}
