package shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A ticket-like flights card: rounded corners (8dp) and a half-round notch cut into each side at
 * the divider gap, which starts topHeight pixels from the top and is gapHeight high. The notches
 * reach paddingToGap into the card, where the divider starts.
 */
class FlightsCardShape(
    private val topHeight: Int,
    private val gapHeight: Dp,
    private val paddingToGap: Dp
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val card = Path().apply {
            addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(with(density) { 8.dp.toPx() })))
        }
        // Until the top block is measured there is no gap to cut.
        if (topHeight <= 0) return Outline.Generic(card)
        val gap = with(density) { gapHeight.toPx() }
        val depth = with(density) { paddingToGap.toPx() }
        val notches = Path().apply {
            addOval(Rect(-depth, topHeight.toFloat(), depth, topHeight + gap))
            addOval(Rect(size.width - depth, topHeight.toFloat(), size.width + depth, topHeight + gap))
        }
        return Outline.Generic(Path.combine(PathOperation.Difference, card, notches))
    }
}
