/*
 * Maps the departures state to a height in Dp: 252dp for more than two departures, 236dp for fewer
 * or while loading, and 0dp when empty.
 */
package level.travel.presentation.components.features.empty.feed.places.departures

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TourNearestDeparturesHeights {
    private val smallHeight = 236.dp
    private val largeHeight = 252.dp

    /**
     * For example, 3 departures give 252dp and 2 give 236dp.
     */
    fun heightFor(size: Int): Dp = if (size > 2) largeHeight else smallHeight

    fun stateHeight(state: TourNearestDeparturesState): Dp = when (state) {
        is TourNearestDeparturesState.Loading -> smallHeight
        is TourNearestDeparturesState.Loaded -> heightFor(state.departures.size)
        is TourNearestDeparturesState.Empty -> 0.dp
    }
}
