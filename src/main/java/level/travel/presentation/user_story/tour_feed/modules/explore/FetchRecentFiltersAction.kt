/*
 * Wraps recent filters that are already loaded in a RecentFiltersLoaded event; unlike
 * ApplyRecentFiltersAction, it does no cast.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.tour.MelroNixRecentFiltersDto

class FetchRecentFiltersAction(
    private val recentFilters: MelroNixRecentFiltersDto
) : () -> ExploreEvent {

    override fun invoke(): ExploreEvent = ExploreEvent.RecentFiltersLoaded(recentFilters)
}
