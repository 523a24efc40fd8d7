/*
 * Builds the analytics event for cancelling a compact search, describing only the tour request
 * currently held in the content state.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.analytic_objects.Event

internal fun collapseCompactSearchEvent(
    viewModel: ExploreViewModel,
    contentState: ExploreContract.State.Content,
): Event {
    val source = contentState.searchRequest.source
    val oldTourRequest = contentState.tourRequest
    val filter = contentState.response.filter
    // As in the apply and expand events, the title is always "explore" and the path is the search
    // request's source.
    val sourceView = "explore"
    return AnalyticsEventFactory.trackCompactSearchCancelFromTourRequest(
        title = sourceView,
        path = source,
        tourRequest = oldTourRequest,
        groupedHotels = viewModel.hotels2,
        hotelCountries = filter
    )
}
