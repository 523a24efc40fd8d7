/*
 * Draws a shimmering placeholder for a price matrix: rowSize columns side by side, each a thin
 * header line above five stacked cells. The shimmer modifier is applied once to the whole Row, so
 * all columns share a single animation instead of each cell carrying its own. The preview shows
 * the default layout inside the app theme.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.indigoSoft

@Composable
fun SkeletonTourOtherPricesMatrix(
    modifier: Modifier = Modifier,
    rowSize: Int = 9,
    cellWidth: Dp = 72.dp,
) {
    val shimmer = rememberShimmer(shimmerColors = ShimmerColors.Defaults)

    // The same gap value sets three things: the spacing between columns, the header line's
    // thickness, and the padding under each cell. Changing it alters all three together.
    val gap = 1.dp
    Row(
        modifier = modifier.shimmer(shimmer),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.Top
    ) {
        // With the defaults, 9 columns of 72dp plus 8 gaps of 1dp give a total width of 9 * 72 + 8
        // = 656dp.
        repeat(rowSize) {
            Column(
                modifier = Modifier.width(cellWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LineBone(
                    indigoSoft,
                    Modifier
                        .padding(top = 12.dp, bottom = 12.dp)
                        .size(38.dp, gap)
                )

                // Each cell is 40dp tall plus 1dp of bottom padding, so the five cells take 205dp.
                // Add the 1dp header line and its 24dp of vertical padding, and each column is
                // 230dp tall.
                repeat(5) {
                    Box(
                        Modifier
                            .padding(bottom = gap)
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(indigoSoft)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SkeletonTourOtherPricesMatrixPreview() {
    LevelTravelTheme {
        SkeletonTourOtherPricesMatrix()
    }
}
