/*
 * Tour states for the other-regions block: loading is shown as skeleton rows, and loaded carries
 * the tour cells to display.
 */
package level.travel.presentation.components.features.empty.feed.regions

import level.travel.presentation.components.view_model.NavigationMarker
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem

sealed class ToursState : NavigationMarker{
    object ToursLoading : ToursState()
    class ToursLoaded(val tours: List<TourCellItem>) : ToursState()
}
