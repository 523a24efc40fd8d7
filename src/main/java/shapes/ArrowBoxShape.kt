/*
 * Builds a Compose outline for a box whose left and right edges can each end in a triangular point
 * at mid-height. One path runs down the left side, along the bottom and up the right side, and
 * close() draws the top.
 */
package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ArrowBoxShape(
    private val leftArrow: Boolean,
    private val rightArrow: Boolean,
    private val arrowSize: Float
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val w = size.width
        val h = size.height

        val path = Path().apply {
            // Left side
            if (leftArrow) {
                moveTo(0f, 0f)
                // The tip is arrowSize pixels outside the box, with no density conversion; for
                // example h = 40 and arrowSize = 10 put it at (-10, 20).
                lineTo(-arrowSize, h / 2)
                lineTo(0f, h)
            } else {
                moveTo(0f, 0f)
                lineTo(0f, h)
            }

            // Bottom and right side
            if (rightArrow) {
                lineTo(w, h)
                lineTo(w + arrowSize, h / 2)
                lineTo(w, 0f)
            } else {
                lineTo(w, h)
                lineTo(w, 0f)
            }

            // Top
            close()
        }

        return Outline.Generic(path)
    }
}
