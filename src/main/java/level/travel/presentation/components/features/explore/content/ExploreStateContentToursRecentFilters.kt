/*
 * Renders the recent-searches entry of a lazy list. It reads three handlers from the recentFilters
 * group of the stored MelroNixCallbacks and wires them, together with the stored
 * MelroNixRecentFiltersDto, into TorlaVelRecent.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.components.features.filter.TorlaVelRecent
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks

@Suppress("FunctionName")
private class ExploreStateContentToursRecentFilters(
    private val itemCallback: MelroNixCallbacks,
    private val recentFilters : MelroNixRecentFiltersDto,
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        /**
         *  Last searches
         */
        val onViewAllRecentTours = itemCallback.recentFilters.onViewAllRecentTours
        val onClickOverview = itemCallback.recentFilters.onClickOverview
        val onClickRecentFilter = itemCallback.recentFilters.onClickRecentFilter
        // Handler names differ from parameter names: onClickOverview goes to onClickOpen,
        // onClickRecentFilter to onClickSubmit, and onViewAllRecentTours to onClickClose. Changing
        // this mapping changes which handler runs for each TorlaVelRecent callback.
        TorlaVelRecent(
            recentFilters = recentFilters,
            onClickOpen = onClickOverview,
            onClickSubmit = onClickRecentFilter,
            onClickClose = onViewAllRecentTours,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
