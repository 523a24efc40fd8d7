/*
 * Adapts MelroNixLoadMore to a lazy-list item. The load state and the callback are fixed when the
 * object is built, and invoke composes the control with them.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.tour_feed.load_more.LoadMoreState
import level.travel.presentation.components.features.tour_feed.load_more.MelroNixLoadMore

/**
 * Load-more row for the tour feed.
 */
@Suppress("FunctionName")
private class ExploreStateContentToursLoadMore(
    private val loadingMoreState: LoadMoreState,
    private val onLoadMore: () -> Unit
){
    /**
     * The item scope is unused. The arguments are passed by position, so their order must stay
     * state, callback, modifier. The padding adds 48 dp below the control.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        /**
         * Load more
         */
        MelroNixLoadMore(
            loadingMoreState,
            onLoadMore,
            Modifier.padding(bottom = 48.dp)
        )
    }
}
