/*
 * Draws a loading placeholder for a horizontal strip of month cells. A white row, rounded only on
 * its left, holds five columns. Each column stacks a 3dp bar over a 13dp bar in the medium shimmer
 * gray. The first column has tighter side padding, and the last one is reduced to 15dp bars with
 * no end padding. A BorderGradientRow is placed over the right end of the row inside the same Box,
 * using a transparent main color and a white border color.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.list.BorderGradientRow
import level.travel.presentation.components.features.skeleton.LineBone
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * The caller's modifier goes only on the outer Box, with fillMaxWidth appended, so the skeleton
 * always spans the full available width whatever is passed.
 */
@Composable
fun SkeletonExploreMonths(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Only the start corners are rounded, so the right end stays square where the gradient
        // overlay sits; SpaceBetween spreads the leftover width evenly into the gaps between the
        // five columns.
        Row(
            modifier =
                Modifier
                    .background(Color.White, RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Each column is 13 + 3 + 13 + 13 = 42dp tall (top padding, two bars, bottom padding),
            // the same height later given to the overlay; this first one has 2dp side padding and
            // no background of its own, relying on the Row's white fill.
            Column(
                modifier = Modifier.padding(horizontal = 2.dp, vertical = 13.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The two bones are stacked with no spacer, so the thin bar sits directly on the
                // thick one.
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(3.dp).width(52.dp),
                )
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(13.dp).width(52.dp),
                )
            }
            // Middle columns repeat one layout with 6dp side padding and their own white
            // rectangle, which matches the Row color, so the strip looks continuous.
            Column(
                modifier =
                    Modifier
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 6.dp, vertical = 13.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(3.dp).width(52.dp),
                )
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(13.dp).width(52.dp),
                )
            }
            Column(
                modifier =
                    Modifier
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 6.dp, vertical = 13.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(3.dp).width(52.dp),
                )
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(13.dp).width(52.dp),
                )
            }
            Column(
                modifier =
                    Modifier
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 6.dp, vertical = 13.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(3.dp).width(52.dp),
                )
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(13.dp).width(52.dp),
                )
            }
            // The last column pads only start, top and bottom and uses 15dp bars, so it is 6 + 15
            // = 21dp wide instead of the 64dp of the middle columns.
            Column(
                modifier =
                    Modifier
                        .background(Color.White, RectangleShape)
                        .padding(start = 6.dp, top = 13.dp, bottom = 13.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(3.dp).width(15.dp),
                )
                LineBone(
                    colorResource(R.color.shimmer_gray_medium),
                    Modifier.height(13.dp).width(15.dp),
                )
            }
        }
        // Drawn after the Row, so it sits on top; CenterEnd pins it to the right edge, and its
        // 42dp height equals a column's height.
        BorderGradientRow(
            modifier = Modifier.height(42.dp).align(Alignment.CenterEnd),
            width = 40.dp,
            mainColor = Color.Transparent,
            borderColor = Color.White,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun SkeletonExploreMonthsPreview() {
    LevelTravelTheme {
        // A white background is passed in so the preview renders against the same color the
        // skeleton uses.
        SkeletonExploreMonths(Modifier.background(Color.White))
    }
}
