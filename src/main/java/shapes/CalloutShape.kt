package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import level.travel.presentation.util.pxRounded
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class CalloutShape : Shape {
    /**
     * Serves both as the corner rounding and as the step around the tail; it is fixed per
     * instance, not recomputed per layout.
     */
    private val tailHeight = pxRounded(16)

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Height must exceed tailWidth + 2 * tailHeight, and width 2 * tailHeight, or the edges
        // cross.
        val w = size.width
        val h = size.height
        val path = Path().apply {
            val tailWidth = calculateTailWidth(h, 45f)
            // The argument is taken in radians
            val dx = tailHeight * sin(45.0).toFloat()
            val dy = tailHeight * cos(45.0).toFloat()

            // Start at top-left (0,0)
            moveTo(0f, 0f)

            // Short step down the left edge
            lineTo(0f, 0f + tailHeight)

            // Rounded top-left corner
            quadraticBezierTo(
                0f, 0f,
                0f + tailHeight, 0f
            )

            // Top edge to top-right
            lineTo(w - tailHeight, 0f)

            // Rounded top-right corner
            quadraticBezierTo(
                w, 0f,
                w, 0f + tailHeight
            )

            // Right edge down to tail start
            lineTo(w, h - tailWidth - tailHeight)

            // Rounded corner into the right slant of the tail
            quadraticBezierTo(w, h - tailWidth, w - dx, h - tailWidth + dy)

            // Tail tip at bottom center
            lineTo(w / 2, h)

            // Left slant from notch to bottom-left for tail
            lineTo(0f + dx, h - tailWidth + dy)

            // Rounded left slant to left edge
            quadraticBezierTo(0f, h - tailWidth, 0f, h - tailWidth - tailHeight)

            close()
        }
        // A generic path outline, since the tail rules out a plain or rounded rectangle.
        return Outline.Generic(path)
    }

    // Tail size derived from the height and the tail angle in degrees
    private fun calculateTailWidth(height: Float, angle: Float): Float {
        // With h = 100 and a 45 degree angle: 100 / (2 * tan 67.5°) ≈ 100 / 4.83 ≈ 20.7.
        return height / (2 * tan(Math.toRadians((180 - angle) / 2.0))).toFloat()
    }
}
