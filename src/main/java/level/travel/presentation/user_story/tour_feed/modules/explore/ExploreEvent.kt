/*
 * Defines the events the Explore screen emits as NavigationState: a loaded filter paired with its
 * hotel response, recent filters, a link to share, and a tooltip to show.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import android.net.Uri
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExploreBaseHotelsDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.view_model.NavigationState

sealed class ExploreEvent : NavigationState {
    class FilterLoaded(
        val filter: TorlaVelDto,
        val response: ExploreBaseHotelsDto,
    ) : ExploreEvent()

    /**
     * recentFilters is nullable, so this event may be sent with no filter data.
     */
    class RecentFiltersLoaded(
        val recentFilters: MelroNixRecentFiltersDto?,
    ) : ExploreEvent()

    class ShareLink(
        val link: Uri,
    ) : ExploreEvent()

    class ShowTooltip(
        val type: TooltipContent,
    ) : ExploreEvent()
}
