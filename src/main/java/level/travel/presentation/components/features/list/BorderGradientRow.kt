/*
 * Draws two fixed-width vertical strips at the left and right edges of a full-width row, each
 * shaded by a horizontal gradient that runs from borderColor at the outer edge to mainColor toward
 * the middle.
 */
package level.travel.presentation.components.features.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default mainColor is an Int with no alpha byte, so Compose reads it as fully transparent and
 * the strips fade out toward the centre.
 */
@Composable
fun BorderGradientRow(
    modifier: Modifier = Modifier,
    width: Dp =32.dp,
    mainColor: Color = Color(0xF5F3F2),
    borderColor: Color = Color(0xFFF5F3F2)
) {
    // SpaceBetween with exactly two children pins one strip to each edge and leaves the space
    // between them empty.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Left strip: the gradient starts with borderColor at the outer edge.
        Box(
            modifier = Modifier
                .width(width)
                .background(Brush.horizontalGradient(listOf(borderColor, mainColor)))
                .fillMaxHeight()
        )
        // The colour order is reversed so that this right strip also has borderColor on its outer
        // side.
        Box(
            modifier = Modifier
                .width(width)
                .background(Brush.horizontalGradient(listOf(mainColor, borderColor)))
                .fillMaxHeight()
        )
    }
}
