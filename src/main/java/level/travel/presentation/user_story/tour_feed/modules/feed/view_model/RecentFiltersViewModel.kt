/*
 * Holds the recent filters in a StateFlow that starts as null and is replaced by each
 * setRecentFilters call. The close, submit and open handlers are lateinit, so each must be
 * assigned before it is invoked or access throws.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.tour.MelroNixRecentFiltersDto

class RecentFiltersViewModel {

    private val recentFiltersState = MutableStateFlow<MelroNixRecentFiltersDto?>(null)
    val recentFiltersFlow: StateFlow<MelroNixRecentFiltersDto?> = recentFiltersState

    lateinit var onClickClose: () -> Unit
    lateinit var onClickSubmit: () -> Unit
    lateinit var onClickOpen: () -> Unit

    fun setRecentFilters(dto: MelroNixRecentFiltersDto?) {
        // Passing null returns the flow to its empty starting value.
        recentFiltersState.value = dto
    }
}
