/*
 * Holds a corner radius as a percentage of the shape's smaller side, checked on construction to
 * lie in 0..100.
 */
package cornershape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

internal class PercentCornerSize(private val percent: Float) : CornerSize {
    /**
     * For example, 25 percent on a 200 x 80 size gives 80 * 0.25 = 20 px; density is not used.
     */
    override fun toPx(size: Size, density: Density) = size.minDimension * (percent / 100f)

    init {
        // Values outside the range, including NaN, throw IllegalArgumentException when the object
        // is built.
        require(percent in 0f..100f) { "The percent should be in the range of [0, 100]" }
    }

    override fun toString(): String = "CornerSize(size = $percent%)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }
}
