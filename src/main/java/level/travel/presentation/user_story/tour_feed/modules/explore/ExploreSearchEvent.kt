/*
 * Suspend function that builds the explore-search analytics event when invoked, combining the
 * explore result's source path, tour request and filters with the view model's hotels.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.model.analytic_objects.Event
import level.travel.model.dto.explore.ExploreShowDto

internal class ExploreSearchEvent(
    private val explore: ExploreShowDto,
    private val viewModel: ExploreViewModel
) : suspend () -> Event {
    override suspend fun invoke(): Event {
        return AnalyticsEventFactory.trackExploreSearch(
            path = explore.presenterParams.source,
            tourRequest = explore.tourRequest,
            hotels = viewModel.hotels,
            hotelCountries = explore.filters,
            searchMetadata = null,
        )
    }
}
