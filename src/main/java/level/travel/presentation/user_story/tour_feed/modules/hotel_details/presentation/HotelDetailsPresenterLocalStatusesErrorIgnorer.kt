/*
 * Error callback that swallows the Throwable: nothing is logged or rethrown.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

object HotelDetailsPresenterLocalStatusesErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {}
}
