/*
 * Renders the empty-result entry of a lazy list by passing the stored tour request's searchType to
 * MelroNixEmpty.
 */
package level.travel.presentation.components.features.explore.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.tour_feed.feed.MelroNixEmpty

@Suppress("FunctionName")
private class ExploreStateContentToursEmpty(
    private val tourRequest: TourRequestPlainObject
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        /**
         * Empty
         */
        MelroNixEmpty(
            tourRequest.searchType,
        )
    }
}
