/*
 * Draws the tour feed's sort bar as a lazy-list item and sends a user's choice both into a shared
 * flow and to the screen's callback. The header reads the current sort from a Compose State. The
 * click handler writes the flow before it calls the callback.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.components.features.tour_feed.common.MelroNixSort
import level.travel.presentation.util.theme.LevelTravelTheme

internal class ExploreStateContentToursSortHeader(
    private val sortBy: State<MelroNixSortType?>,
    private val sortByFlow: MutableStateFlow<MelroNixSortType?>,
    private val onClickSortBy: (MelroNixSortType?) -> Unit,
) {

	@Composable
	operator fun invoke(scope: LazyItemScope) {
		MelroNixSort(
			sortBy = sortBy.value ?: MelroNixSortType.RELEVANCE,
			onChange = ExploreStateContentToursSortClick(sortByFlow, onClickSortBy),
			modifier = Modifier
					.fillMaxWidth()
					.background(LevelTravelTheme.colors.background)
		)
	}
}

/**
 * A chosen sort goes into the flow (the bar shows it at once) and to the screen's callback.
 */
internal class ExploreStateContentToursSortClick(
    private val sortByFlow: MutableStateFlow<MelroNixSortType?>,
    private val onClickSortBy: (MelroNixSortType?) -> Unit,
) : (MelroNixSortType) -> Unit {
    override fun invoke(sortBy: MelroNixSortType) {
        // The flow already holds the new sort by the time the callback runs.
        sortByFlow.value = sortBy
        onClickSortBy(sortBy)
    }
}
