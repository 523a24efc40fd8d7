/*
 * Draws a loading placeholder for a coupon card: a filled header block, two text lines and an
 * outlined button frame with one line centred inside it. One shimmer state is created per call and
 * attached to the outer Column, so a single shimmer spans every block and line. SkeletonLine fixes
 * the colour of each text line, and the header fill and button border use the same colour literal,
 * so all the grey shapes match.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.util.theme.LevelTravelTheme

// ----- PREVIEW -----
@Preview
@Composable
private fun CouponSkeletonPreview() {
    // The preview wraps the skeleton in the app theme so it renders the way it does in the app.
    LevelTravelTheme {
        CouponSkeleton()
    }
}

// ----- FUNCTIONS -----
@Composable
private fun SkeletonLine(modifier: Modifier = Modifier) {
    // Always passes the same colour literal that the header fill and button border use, so callers
    // can change only the modifier, not the colour.
    LineBone(Color(0xFFE6E6E6), modifier)
}

@Composable
fun CouponSkeleton() {
    // Uses the stock shimmer colours rather than colours taken from the theme.
    val colors: ShimmerColors = ShimmerColors.Defaults

    // Only this one shimmer is handed to the Column's shimmer modifier below, so all child shapes
    // share it.
    val shimmer = rememberShimmer(
        shimmerColors = colors,
    )

    // Padding comes before shimmer in the chain, so the shimmer covers only the area inside the
    // 12dp inset.
    Column(
        modifier = Modifier
            .padding(12.dp)
            .shimmer(shimmer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // header
        Box(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Color(0xFFE6E6E6), RoundedCornerShape(8.dp))
        )

        // The spacers give the fixed vertical rhythm of 20, 18 and 34dp between header, first
        // line, second line and button.
        Spacer(Modifier.height(20.dp))

        // text 1st line
        SkeletonLine()

        // The second line below is cut to two thirds of the width, for example 216dp in a 324dp
        // column.
        Spacer(Modifier.height(18.dp))

        // text 2nd line
        SkeletonLine(modifier = Modifier.fillMaxWidth(0.6666667f))

        // The widest gap separates the text block from the button frame.
        Spacer(Modifier.height(34.dp))

        // button skeleton
        Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .border(1.dp, Color(0xFFE6E6E6), RoundedCornerShape(8.dp))
                .padding(horizontal = 50.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The Box's 50dp horizontal padding narrows the line's space, so a 300dp frame leaves
            // it 200dp, and contentAlignment centres it.
            SkeletonLine()
        }
    }
}
