/*
 * Turns each grouped hotel into a HotelFeedItem, keeping input order and size.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem

/**
 * Maps grouped response hotels into presentation feed items.
 */
internal object LoadMoreFilteredToursMapper : (List<GroupedHotelDto>) -> List<HotelFeedItem> {
    override fun invoke(groupedHotels: List<GroupedHotelDto>): List<HotelFeedItem> {
        // Every item is flagged available whatever its data; an empty input gives an empty list.
        return groupedHotels.map { HotelFeedItem(it, available = true) }
    }
}
