package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.analytic_objects.Event
import level.travel.model.plain_object.TourRequestPlainObject

/** Builds the analytics event sent when a compact search is applied on the hotel screen. */
internal class CompactSearchApplyEvent(
  private val oldTourRequest: TourRequestPlainObject,
  private val newTourRequest: TourRequestPlainObject,
  private val presenter: HotelDetailsPresenter
) {
  /**
   * The path uses the old request's query, not the new one. If groupedHotel is still
   * null, the hotel list is empty.
   */
  suspend fun build(): Event = AnalyticsEventFactory.trackCompactSearchFromTourRequest(
    title = "hotel",
    path = "/hotel/${oldTourRequest.query}",
    oldTourRequest = oldTourRequest,
    newTourRequest = newTourRequest,
    groupedHotels = listOfNotNull(presenter.viewState.groupedHotel),
    torlaVelDto = presenter.viewState.torlaVel
  )
}
