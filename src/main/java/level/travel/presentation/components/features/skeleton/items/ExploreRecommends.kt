/*
 * Draws a loading placeholder for a recommendations strip. It shows two blank white cards in a row
 * and draws an overlay composable on top of their right end. SkeletonExploreRecommends composes
 * SkeletonRecommendsItem twice and then BorderGradientRow. The preview wraps the skeleton in
 * LevelTravelTheme.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import level.travel.presentation.components.features.list.BorderGradientRow
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
private fun SkeletonExploreMonthsPreview() = LevelTravelTheme {
    SkeletonExploreRecommends()
}

@Composable
fun SkeletonExploreRecommends(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            SkeletonRecommendsItem(shape = RoundedCornerShape(4.dp))

            Spacer(modifier = Modifier.width(8.dp))

            // Only the start corners are rounded, so this card's right edge stays square and looks
            // as if it continues past the row.
            SkeletonRecommendsItem(
                shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
            )
        }
        // Gradient overlay fading out the right edge of the row
        val height = 40.dp
        // The 154dp height matches the card height, so the overlay covers the cards top to bottom.
        // Box draws later children above earlier ones, so this overlay sits over the row's end.
        val backgroundModifier = Modifier
            .height(154.dp)
            .align(Alignment.CenterEnd)
        BorderGradientRow(
            modifier = backgroundModifier,
            width = height,
            mainColor = Color.Transparent,
            borderColor = Color.White,
        )
    }
}

@Composable
private fun SkeletonRecommendsItem(shape: Shape) {
    // The content is empty, so the placeholder is just a white block of 200 by 154 dp in the given
    // shape.
    Surface(
        modifier = Modifier.width(200.dp).height(154.dp),
        shape = shape,
        color = Color.White
    ) {

    }
}
