/*
 * Item-content callback that draws FlightsCarouselSkeletonItem at the stored width; the
 * LazyItemScope parameter is accepted but not used.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class FlightsCarouselSkeletonItemBlock(
    private val itemWidth: Dp,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FlightsCarouselSkeletonItem(itemWidth = itemWidth)
    }
}
