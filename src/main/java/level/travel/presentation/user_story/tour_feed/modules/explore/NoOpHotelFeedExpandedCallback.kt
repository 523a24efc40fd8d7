/*
 * Holds a singleton callback for hotel feed expansion that ignores both the item and the expanded
 * flag.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem

internal object NoOpHotelFeedExpandedCallback : (HotelFeedItem, Boolean) -> Unit {
    override fun invoke(item: HotelFeedItem, expanded: Boolean) = Unit
}
