/*
 * Produces a RecentFiltersLoaded event with a null payload, the counterpart of
 * FetchRecentFiltersAction.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

object ClearRecentFiltersAction : () -> ExploreEvent {

    override fun invoke(): ExploreEvent = ExploreEvent.RecentFiltersLoaded(null)
}
