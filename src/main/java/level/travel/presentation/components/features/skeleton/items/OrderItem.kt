/*
 * Draws a blank white full-width placeholder for an order row, inset by 10 dp on the top and
 * sides, with a themed preview.
 */
package level.travel.presentation.components.features.skeleton.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun SkeletonOrderItemPreview() = LevelTravelTheme { SkeletonOrderItem() }

@Composable
fun SkeletonOrderItem() {
    // There is no bottom padding, so stacked items are separated only by each item's top inset.
    // Zero elevation keeps the block flat.
    Surface(
        modifier = Modifier
            .padding(top = 10.dp, end = 10.dp, start = 10.dp)
            .fillMaxWidth(),
        color = Color.White,
        elevation = 0.dp
    ) {

    }
}
