/*
 * Draws a shimmering placeholder for a bar chart. It lays out a row of bars with pseudo-random
 * heights, then two placeholder lines below the row. One shimmer state from rememberShimmer is
 * shared by every bar, so all bars animate together. The two LineBone calls get no shimmer
 * modifier here.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.random.Random
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.indigoSoft

@Composable
fun SkeletonTourOtherPricesChart(
    modifier: Modifier = Modifier,
    rowSize: Int = 90,
    columnWidth: Dp = 20.dp,
    columnHeight: Dp = 60.dp,
) {
    val shimmer = rememberShimmer(shimmerColors = ShimmerColors.Defaults)
    // Fixed seed so the placeholder bars keep the same heights between recompositions
    val heights = remember {
        val rnd = Random(0)
        // Each height factor falls in [0.15, 1.0). For example, nextFloat 0.5 gives 0.5 * 0.85 +
        // 0.15 = 0.575, which makes a 34.5dp bar at the default 60dp columnHeight. The 0.15 floor
        // stops any bar from shrinking to nothing.
        List(rowSize) { rnd.nextFloat() * 0.85f + 0.15f }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Bottom alignment puts every bar's base on one line, so uneven heights read as a chart.
        // The row's width is rowSize * columnWidth plus (rowSize - 1) * 2dp. With the defaults
        // that is 90 * 20 + 89 * 2 = 1978dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            heights.forEach { h ->
                Box(
                    Modifier
                        .width(columnWidth)
                        .height(columnHeight * h)
                        .background(indigoSoft)
                        .shimmer(shimmer)
                )
            }
        }

        LineBone(indigoSoft, Modifier.size(59.dp, 16.dp))
        LineBone(indigoSoft, Modifier.padding(bottom = 13.dp).size(42.dp, 18.dp))
    }
}
