/*
 * Wraps a grouped hotel as a suspend function that, when invoked, builds the
 * first-tour-from-search analytics event from the hotel's id and its minimum price.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.model.analytic_objects.Event
import level.travel.model.dto.GroupedHotelDto

internal class AddFirstTourMindBoxEvent(
    private val groupedHotel: GroupedHotelDto
) : suspend () -> Event {
    override suspend fun invoke(): Event {
        return MindBoxEventFactory.addFirstTourFromSearch(
            id = groupedHotel.hotel.id,
            price = groupedHotel.minPrice,
        )
    }
}
