/*
 * Turns a stored recent-filters entry into a FilterLoaded event that carries its filters and its
 * response.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.explore.ExploreBaseHotelsDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto

class ApplyRecentFiltersAction(
    private val recentFilter: MelroNixRecentFiltersDto
) : () -> ExploreEvent {

    /**
     * The cast throws if the stored response is null or not an ExploreBaseHotelsDto.
     */
    override fun invoke(): ExploreEvent = ExploreEvent.FilterLoaded(
        filter = recentFilter.filters,
        response = recentFilter.response as ExploreBaseHotelsDto
    )
}
