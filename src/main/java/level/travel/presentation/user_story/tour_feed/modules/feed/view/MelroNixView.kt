/*
 * Defines what a feed screen must offer so a MelroNixViewModel can drive it. The view model is
 * attached through bindViewModel. The view reports and applies the current TorlaVelDto filter,
 * queues enqueue requests, opens deep links, and shows tooltips, tour requests and recent filters.
 * It also switches progress, refresh, compact search and filter controls on and off.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view

import android.net.Uri
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel

interface MelroNixViewInput {
    //set data
    fun bindViewModel(viewModel: MelroNixViewModel)

    fun getFilter(): TorlaVelDto?
    fun applyFilter(torlaVel: TorlaVelDto)
    fun enqueueMelroNix(dto: MelroNixEnqueueDto)
    fun openDeepLink(uri: Uri)

    fun showTooltip(content: TooltipContent)
    fun showTourRequest(tourPlainObject: TourRequestPlainObject)
    fun showRecentFilters(recentFilters: MelroNixRecentFiltersDto)

    //content
    fun showContent()
    fun hideProgress()

    fun setRefreshing(isRefreshing: Boolean)
    /**
     * When called with no argument, the search is collapsed, because isExpanded defaults to false.
     */
    fun expandCompactSearch(isExpanded: Boolean = false)

    fun setFiltersEnabled(enabled: Boolean)
    fun resetFilters()
    fun refreshFeed()
}
