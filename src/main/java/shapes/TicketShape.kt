/*
 * Builds a Compose outline of a rounded rectangle with a rounded notch cut inward on each side at
 * the same height, like a ticket. The Dp sizes become pixels through density, while arrowOffset is
 * used as pixels as given. The path runs clockwise from the top-left: the top, the right side with
 * its notch, the bottom, then the left side with a mirrored notch.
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

class TicketShape(
    private val arrowOffset: Float,
    private val arrowWidth: Dp,
    private val arrowHeight: Dp,
    private val cornerRadius: Dp = 4.dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val w = size.width
        val h = size.height
        val cr = with(density) { cornerRadius.toPx() }
        val ah = with(density) { arrowHeight.toPx() }
        val aw = with(density) { arrowWidth.toPx() }

        val path = Path().apply {
            moveTo(cr, 0f)

            // Top edge and top-right corner
            lineTo(w - cr, 0f)
            quadraticBezierTo(w, 0f, w, cr)

            // Right side down to start of the arrow
            lineTo(w, arrowOffset - aw)
            // The notch covers y from arrowOffset - aw to arrowOffset + ah + aw and reaches aw
            // inward; for example arrowOffset 50, aw 8 and ah 20 cover y 42 to 78, with a flat
            // inner edge at x = w - 8 from y 50 to 70.
            quadraticBezierTo(w, arrowOffset, w - aw, arrowOffset)
            lineTo(w - aw, arrowOffset + ah)
            quadraticBezierTo(w, arrowOffset + ah, w, arrowOffset + ah + aw)

            // Bottom-right corner
            lineTo(w, h - cr)
            quadraticBezierTo(w, h, w - cr, h)

            // Bottom-left corner
            lineTo(cr, h)
            quadraticBezierTo(0f, h, 0f, h - cr)

            // Left side up to start of second arrow
            lineTo(0f, arrowOffset + ah + aw)

            quadraticBezierTo(0f, arrowOffset + ah, aw, arrowOffset + ah)
            lineTo(aw, arrowOffset)
            quadraticBezierTo(0f, arrowOffset, 0f, arrowOffset - aw)

            lineTo(0f, cr)
            quadraticBezierTo(0f, 0f, cr, 0f)
            close()
        }

        return Outline.Generic(path)
    }
}
