/*
 * Builds rounded-corner outlines for Compose. Each corner size is converted to pixels for the
 * drawn size, clamped, and placed on the left or right according to the layout direction. The
 * top-level functions build shapes from percent or dp values, with either one size for all corners
 * or a separate size per corner.
 */
package cornershape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A shape with rounded corners sized by the given corner sizes. Start and end follow the layout
 * direction; a radius larger than half the shorter side is cut down to it.
 */
class RoundedCornerShape(
    private val topStart: CornerSize,
    private val topEnd: CornerSize,
    private val bottomEnd: CornerSize,
    private val bottomStart: CornerSize,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // For a 100×40 size the limit is 20, so a 30-pixel corner becomes 20 and a negative one
        // becomes 0.
        val limit = size.minDimension / 2
        val start = topStart.toPx(size, density).coerceIn(0f, limit)
        val end = topEnd.toPx(size, density).coerceIn(0f, limit)
        val bottomEndPx = bottomEnd.toPx(size, density).coerceIn(0f, limit)
        val bottomStartPx = bottomStart.toPx(size, density).coerceIn(0f, limit)
        // The clamped radii are never negative, so a zero sum means every corner is square, and a
        // plain rectangle outline is returned.
        if (start + end + bottomEndPx + bottomStartPx == 0f) return Outline.Rectangle(size.toRect())
        val ltr = layoutDirection == LayoutDirection.Ltr
        // In right-to-left layouts start and end swap sides: topStart goes to the top right and
        // bottomStart to the bottom right.
        return Outline.Rounded(
            RoundRect(
                rect = size.toRect(),
                topLeft = CornerRadius(if (ltr) start else end),
                topRight = CornerRadius(if (ltr) end else start),
                bottomRight = CornerRadius(if (ltr) bottomEndPx else bottomStartPx),
                bottomLeft = CornerRadius(if (ltr) bottomStartPx else bottomEndPx),
            )
        )
    }
}

/**
 * Built once when the file loads, passing 50 to percentCornerSize for all four corners.
 */
val defaultShape: RoundedCornerShape = percentCornerShape(percent = 50)

fun percentCornerShape(percent: Int): RoundedCornerShape = cornerShape(percentCornerSize(percent))

fun percentCornersShape(topStart: Int, topEnd: Int, bottomEnd: Int, bottomStart: Int) = RoundedCornerShape(
    topStart = percentCornerSize(topStart),
    topEnd = percentCornerSize(topEnd),
    bottomEnd = percentCornerSize(bottomEnd),
    bottomStart = percentCornerSize(bottomStart)
)

/**
 * One size object serves all four corners.
 */
fun cornerShape(corner: CornerSize) = RoundedCornerShape(corner, corner, corner, corner)

fun dpCornerShape(size: Float) = cornerShape(dpCornerSize(size))

// Support just for topEnd, topStart, bottomEnd, bottomStart corners  and dp sizes
fun dpCornersShape(
    topStart: Float = 0F,
    topEnd: Float = 0F,
    bottomEnd: Float = 0F,
    bottomStart: Float = 0F
) =
    RoundedCornerShape(
        topStart = dpCornerSize(topStart),
        topEnd = dpCornerSize(topEnd),
        bottomEnd = dpCornerSize(bottomEnd),
        bottomStart = dpCornerSize(bottomStart)
    )
