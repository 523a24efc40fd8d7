/*
 * Logs a gallery analytics event for the presenter's hotel; the Int it receives is not used, so
 * the event depends only on hotelState.hotelId at call time.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory

class HotelDetailsPresenterGalleryTrackingHandler(private val presenter: HotelDetailsPresenter) :
    (Int) -> Unit {

    override fun invoke(i: Int) {
        presenter.eventLogger.logEvents(AnalyticsEventFactory.trackGalleryHotel(presenter.hotelState.hotelId))
    }
}
