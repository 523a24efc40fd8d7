/*
 * Region states for the other-regions block: while idle the block draws nothing, and once loaded
 * it carries the regions to show.
 */
package level.travel.presentation.components.features.empty.feed.regions

import level.travel.model.dto.TourRegionDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class RegionsState : NavigationMarker {
    object RegionsIdle : RegionsState()
    class RegionsLoaded(val regions: List<TourRegionDto>) : RegionsState()
}
