/*
 * Builds a Compose Shape whose outline is a path drawn by a caller-supplied lambda on each
 * createOutline call, then closed and wrapped as a generic outline. Two shapes are equal only when
 * their builders compare equal.
 */
package cornershape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class GenericShape(
    private val builder: Path.(size: Size, layoutDirection: LayoutDirection) -> Unit
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // A new Path is built on every call, so the outline follows the current size and layout
        // direction.
        val path = Path().apply {
            builder(size, layoutDirection)
            // close() ends the last contour, so the builder need not return to its start point
            // itself.
            close()
        }
        return Outline.Generic(path)
    }

    override fun equals(other: Any?): Boolean =
        other is GenericShape && other.builder == builder

    override fun hashCode(): Int = builder.hashCode()
}
