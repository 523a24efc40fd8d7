/*
 * Draws a loading placeholder: a full-width column of count SkeletonMelroNixItem rows, centered
 * and spaced 8 dp apart, under one shimmer effect.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun SkeletonMelroNixList(
    modifier: Modifier = Modifier,
    count: Int = 4,
    showWishlist: Boolean = true
) {
    // One shimmer instance is applied to the whole column rather than to each row, so all rows
    // animate in step.
    val shimmer = rememberShimmer(ShimmerColors.Defaults)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shimmer(shimmer)
            .verticalScroll(rememberScrollState(), enabled = false),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A count of zero or less adds no rows and leaves an empty column.
        repeat(count) {
            SkeletonMelroNixItem(showWishlist)
        }
    }
}

@Preview
@Composable
fun SkeletonMelroNixListPreview() {
    LevelTravelTheme {
        SkeletonMelroNixList()
    }
}
