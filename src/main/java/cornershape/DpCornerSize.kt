/*
 * Holds a fixed corner radius in dp and converts it to pixels with the given density, ignoring the
 * shape's size.
 */
package cornershape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class DpCornerSize(
    private val size: Float
) : CornerSize {
    /**
     * this@DpCornerSize is needed because the size parameter shadows the field; for example, 8 at
     * density 2 gives 16 px.
     */
    override fun toPx(size: Size, density: Density): Float = with(density) { this@DpCornerSize.size.dp.toPx() }
    override fun toString(): String = "CornerSize(size = ${size}.dp)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        // Here compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (size.compareTo(other.size) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

}
