/*
 * Builds the analytics event for applying a compact search, pairing the tour request already shown
 * in the content state with the newly submitted one.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.analytic_objects.Event
import level.travel.model.plain_object.TourRequestPlainObject

internal fun applyCompactSearchEvent(
    viewModel: ExploreViewModel,
    contentState: ExploreContract.State.Content,
    newTourRequest: TourRequestPlainObject,
): Event {
    val source = contentState.searchRequest.source
    val oldTourRequest = contentState.tourRequest
    val filter = contentState.response.filter
    // The title is fixed to "explore" for every event built here, and the search request's source
    // becomes the event path.
    val sourceView = "explore"
    val hotels = viewModel.hotels2
    return AnalyticsEventFactory.trackCompactSearchFromTourRequest(
        title = sourceView,
        path = source,
        oldTourRequest = oldTourRequest,
        newTourRequest = newTourRequest,
        groupedHotels = hotels,
        hotelCountries = filter
    )
}
