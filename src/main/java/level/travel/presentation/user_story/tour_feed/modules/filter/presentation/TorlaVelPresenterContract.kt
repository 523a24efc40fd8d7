package level.travel.presentation.user_story.tour_feed.modules.filter.presentation

import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction

/**
 * onAction must be called before the other methods, since they depend on the action it stores.
 */
interface TorlaVelPresenterContract {

    fun onAction(action: TorlaVelAction)

    fun attachView()

    fun onRecentFilters(recentFiltersDto: MelroNixRecentFiltersDto)

    fun onEnqueueStatus(status: MelroNixEnqueueDto)

    /** The feed search moved on: the hotel count is loaded again. */
    fun reloadGroupedHotels(status: MelroNixEnqueueDto) = onEnqueueStatus(status)

    /** New recent filters of the search. */
    fun reloadRecentFilters(recentFiltersDto: MelroNixRecentFiltersDto) = onRecentFilters(recentFiltersDto)

    fun destroy()

    fun onCancelFilter()
}
