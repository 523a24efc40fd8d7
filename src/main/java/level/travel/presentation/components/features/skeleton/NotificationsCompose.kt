/*
 * Draws a loading placeholder for a notifications list. SkeletonNotifications remembers one
 * shimmer with default colors and applies it to a full-size column. The column stacks three copies
 * of the private SkeletonNotificationItem card, and each card is a white rounded surface holding
 * two mainPrimaryBone placeholders side by side.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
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

@Composable
private fun SkeletonNotificationItem() {
    // The white fill and 8dp corners set each card apart from the column behind it, and the row
    // inside adds 10dp on every side.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        content = {
            Row(
                modifier = Modifier.padding(all = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // It gets maxLines = 2 and a 31dp end padding, which keeps it apart from the
                // shorter second bone.
                mainPrimaryBone(
                    textWidth = 215.dp,
                    maxLines = 2,
                    modifier = Modifier.padding(end = 31.dp)
                )
                mainPrimaryBone(
                    textWidth = 120.dp,
                    modifier = Modifier.padding(end = 18.dp)
                )
            }
        }
    )
}

@Preview
@Composable
fun SkeletonNotificationPreview() {
    LevelTravelTheme { SkeletonNotificationItem() }
}

@Composable
fun SkeletonNotifications() {
    val shimmer = rememberShimmer(ShimmerColors.Defaults)

    // Padding comes after shimmer in the chain, so the 4dp inset sits inside the area the shimmer
    // modifier is given.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .shimmer(shimmer)
            .padding(4.dp)
    ) {
        repeat(3) {
            SkeletonNotificationItem()
            // A spacer follows every item, the third included, so the column holds three cards and
            // 24dp of gaps, ending on an 8dp gap.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
