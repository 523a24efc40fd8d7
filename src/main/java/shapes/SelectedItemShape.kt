package shapes

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** The highlight behind the selected item of a row: a rectangle with all corners rounded (8dp). */
class SelectedItemShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = CornerRadius(with(density) { 8.dp.toPx() })
        return Outline.Rounded(RoundRect(0f, 0f, size.width, size.height, radius))
    }
}
