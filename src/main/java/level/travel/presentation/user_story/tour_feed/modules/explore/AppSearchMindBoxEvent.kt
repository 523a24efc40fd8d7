/*
 * Wraps an explore result as a suspend function that builds the app-search analytics event from
 * its tour request and filters, deferring the work until invoked.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.model.analytic_objects.Event
import level.travel.model.dto.explore.ExploreShowDto

internal class AppSearchMindBoxEvent(
    private val explore: ExploreShowDto
) : suspend () -> Event {
    override suspend fun invoke(): Event {
        return MindBoxEventFactory.appSearch(
            explore.tourRequest,
            explore.filters,
        )
    }
}
