package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.cos
import kotlin.math.sin

class SlantedBottomShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val w = size.width
        val h = size.height
        val notchX = w / 2
        // Both deltas scale with size: w = 300 and h = 100 give deltaX ≈ 73.6, sideInset ≈ 113.2
        // and deltaY ≈ 12.6.
        val deltaX = w * 0.245333333f
        val deltaY = h * 0.12631579f
        // Distance from each side to where the slant begins
        val sideInset = (w - deltaX) / 2
        // The argument is taken in radians
        val dx = deltaY * cos(45.0).toFloat()
        val dy = deltaY * sin(45.0).toFloat()

        val path = Path().apply {
            moveTo(0f, 0f) // top-left
            lineTo(w, 0f)  // top-right
            lineTo(w, h - deltaY) // right edge
            lineTo(w - sideInset, h - deltaY) // bottom edge, right part
            lineTo(notchX + dx, h - deltaY + dy)
            // The control point sits at h, but the curve's lowest point is h - (deltaY - dy) / 2,
            // so the tip stays above the bottom.
            quadraticBezierTo(
                x1 = notchX,
                y1 = h,
                x2 = notchX - dx,
                y2 = h - deltaY + dy
            )
            lineTo(sideInset, h - deltaY) // left slant
            lineTo(0f, h - deltaY)     // bottom edge, left part
            close()
        }

        return Outline.Generic(path)
    }

    companion object
}
