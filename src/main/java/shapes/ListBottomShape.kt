/*
 * Compose asks createOutline for the outline at the component's size, and it returns a rounded
 * rect covering that whole size.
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

/** The bottom of a list block: square top corners and rounded bottom ones (radius 16dp). */
class ListBottomShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The radius is in pixels for the current density, e.g. 32px at density 2.
        val radius = with(density) { 16.dp.toPx() }
        // The top corner radii default to zero, which gives the square top.
        return Outline.Rounded(
            RoundRect(
                left = 0f, top = 0f, right = size.width, bottom = size.height,
                bottomLeftCornerRadius = CornerRadius(radius),
                bottomRightCornerRadius = CornerRadius(radius)
            )
        )
    }
}
