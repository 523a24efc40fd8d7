/*
 * Renders the another-regions entry of a lazy list. It stores a region ExploreAnotherState and a
 * click callback at construction, then passes both to ExploreAnother when invoked inside a
 * LazyItemScope.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.explore.components.another.ExploreAnother
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState

@Suppress("FunctionName")
private class ExploreStateContentToursAnotherRegions(
    private val anotherRegionsState: ExploreAnotherState,
    private val onClickAnother : (ExploreAnotherState) -> Unit
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        /**
         * Regions
         */
        ExploreAnother(
            state = anotherRegionsState,
            onClick = onClickAnother
        )
    }
}
