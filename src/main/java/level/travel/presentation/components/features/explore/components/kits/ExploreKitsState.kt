/*
 * Pairs the kit list with the row's scroll state; invoke builds one with a fresh LazyListState.
 */
package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.foundation.lazy.LazyListState

class ExploreKitsState(
    val items: List<ExploreKit>,
    val listState: LazyListState = LazyListState(),
) {
    companion object {
        operator fun invoke(kits: List<ExploreKit>) = ExploreKitsState(items = kits)
    }
}
