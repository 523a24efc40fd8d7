/*
 * Resolves a corner radius to pixels from a shape's size and the screen density, with factories
 * for zero, percent and dp radii.
 */
package cornershape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

interface CornerSize {
    fun toPx(size: Size, density: Density): Float
}

val ZeroCornerSize: CornerSize = object : CornerSize {
    override fun toPx(size: Size, density: Density) = 0f
    override fun toString() = "ZeroCornerSize"
}

/**
 * A percent outside 0..100 throws IllegalArgumentException from PercentCornerSize's check.
 */
fun percentCornerSize(percent: Int): CornerSize = PercentCornerSize(percent.toFloat())

fun dpCornerSize(size: Float): CornerSize = DpCornerSize(size)
