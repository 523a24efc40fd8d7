/*
 * Compose calls createOutline with the item's measured size, and it returns a rounded rect over
 * that size with only the top corners given a radius.
 */
package shapes

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** The highlight behind a flight in the flights carousel: rounded top corners (8dp), square bottom. */
class CarouselItemShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // 8dp is turned into pixels with the current density, e.g. 24px at density 3.
        val radius = CornerRadius(with(density) { 8.dp.toPx() })
        // Corners left out of RoundRect keep a zero radius, which gives the square bottom.
        return Outline.Rounded(
            RoundRect(
                left = 0f, top = 0f, right = size.width, bottom = size.height,
                topLeftCornerRadius = radius,
                topRightCornerRadius = radius
            )
        )
    }
}
