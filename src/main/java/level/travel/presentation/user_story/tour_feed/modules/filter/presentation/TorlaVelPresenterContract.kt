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

    fun destroy()

    fun onCancelFilter()
}
