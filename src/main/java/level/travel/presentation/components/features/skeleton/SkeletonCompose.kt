/*
 * Builds the full-screen loading placeholder for the explore screen by stacking five skeleton
 * sections in one Column under a single shimmer. Each section gets only a top padding to space it
 * from the one above. All sections share the column's 8 dp start inset.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.core.shimmer.ShimmerBounds
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.components.features.skeleton.items.SkeletonExploreHeader
import level.travel.presentation.components.features.skeleton.items.SkeletonExploreMonths
import level.travel.presentation.components.features.skeleton.items.SkeletonExploreRecommends
import level.travel.presentation.components.features.skeleton.items.SkeletonSort
import level.travel.presentation.components.features.skeleton.items.SkeletonMelroNixList
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
public fun SkeletonExplore() {
    // One remembered shimmer instance drives the modifier on the whole column, so every section
    // below sits inside the same shimmer area.
    val shimmerInstance = rememberShimmer(bounds = ShimmerBounds.Window)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .shimmer(shimmerInstance)
            .padding(start = 8.dp)
    ) {
        // The order of sections here is their top-to-bottom order on screen. The space above each
        // section in turn is 4, 8, 21, 24 and 16 dp.
        SkeletonExploreMonths(modifier = Modifier.padding(top = 4.dp))
        SkeletonExploreRecommends(modifier = Modifier.padding(top = 8.dp))
        SkeletonExploreHeader(modifier = Modifier.padding(top = 21.dp))
        SkeletonSort(modifier = Modifier.padding(top = 24.dp))
        // Only the feed list adds an 8dp end inset, mirroring the column's start padding. It shows
        // two placeholder cards.
        SkeletonMelroNixList(modifier = Modifier.padding(top = 16.dp, end = 8.dp), count = 2)
    }
}

/**
 * The preview wraps the skeleton in LevelTravelTheme, as SkeletonExploreView does, so theme colors
 * resolve when the preview renders.
 */
@Preview
@Composable
private fun SkeletonExplorePreview() {
    LevelTravelTheme {
        SkeletonExplore()
    }
}
