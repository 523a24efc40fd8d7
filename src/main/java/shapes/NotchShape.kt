/*
 * Builds a Compose outline of a rounded rectangle with a small V-shaped notch hanging below the
 * middle of the bottom edge. The Dp sizes are turned into pixels with the given density. One path
 * then runs clockwise from the top-left, and each corner is a quadratic curve whose control point
 * is the sharp corner itself.
 */
package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class NotchShape(
    private val cornerRadius: Dp = 12.dp,
    private val notchDepth: Dp = 5.dp,
    private val notchWidth: Dp = 10.dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val w = size.width
        val h = size.height
        val cr = with(density) { cornerRadius.toPx() }
        val notch = with(density) { notchWidth.toPx() }
        val depth = with(density) { notchDepth.toPx() }

        val path = Path().apply {
            // Start at top-left with radius
            moveTo(cr, 0f)

            // Line to top-right
            lineTo(w - cr, 0f)
            quadraticBezierTo(w, 0f, w, cr)

            // Right side
            lineTo(w, h - cr)
            quadraticBezierTo(w, h, w - cr, h)

            // Bottom edge with notch
            lineTo(w / 2 + notch / 2, h)
            // The notch tip is depth pixels below h, so it lies outside the bounds; with w = 100
            // and notch = 10, its base runs from x = 55 to x = 45.
            lineTo(w / 2, h + depth)
            lineTo(w / 2 - notch / 2, h)

            lineTo(cr, h)
            quadraticBezierTo(0f, h, 0f, h - cr)

            // Left side
            lineTo(0f, cr)
            quadraticBezierTo(0f, 0f, cr, 0f)

            close()
        }

        return Outline.Generic(path)
    }
}
