/*
 * A custom layout that places children left to right, wraps when the next child would pass the
 * width, and keeps only the first maxLines rows. The measure block groups the placeables into
 * rows, sizes the layout from the kept rows and places them with the chosen alignment. The second
 * overload only renames parameters.
 */
package level.travel.presentation.components.features.core.layout.limited_flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays the children out in rows, wrapping to a new row when one is full, and shows at most
 * [maxLines] rows. [onOverflow] gets the number of rows all the children would need when that is
 * more than [maxLines]. Each row is aligned by [mainAxisAlignment].
 */
@Composable
fun LimitedFlowRow(
    modifier: Modifier = Modifier,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisSpacing: Dp = 0.dp,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    maxLines: Int = Int.MAX_VALUE,
    onOverflow: (lines: Int) -> Unit = {},
    content: @Composable () -> Unit,
) {
    // A plain local, not Compose state. The measure block writes it and the SideEffect below reads
    // it, and writing it triggers no recomposition.
    var overflowLines = 0
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val spacingX = mainAxisSpacing.roundToPx()
        val spacingY = crossAxisSpacing.roundToPx()
        // With unbounded width the wrap test never trips, so all children stay in one row.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
        // Zeroed minimums stop a parent's minimum size from stretching every child.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val rows = mutableListOf<MutableList<Placeable>>()
        var rowWidth = 0
        placeables.forEach { p ->
            val row = rows.lastOrNull()
            // Spacing is counted before the child. Example: width 100, spacing 8, children 50, 40
            // and 30. The row starts at 50, then 50+8+40=98 fits, then 98+8+30=136 exceeds 100 and
            // starts row two.
            if (row == null || rowWidth + spacingX + p.width > width) {
                rows.add(mutableListOf(p))
                rowWidth = p.width
            } else {
                row.add(p)
                rowWidth += spacingX + p.width
            }
        }
        // This is the total row count, not the excess. Five rows with maxLines 3 gives 5, and 0
        // means everything fits.
        overflowLines = if (rows.size > maxLines) rows.size else 0
        if (overflowLines > 0) onOverflow(overflowLines)
        // Whole rows are dropped, so the hidden children are measured but never placed.
        val shown = rows.take(maxLines)
        val heights = shown.map { row -> row.maxOf { it.height } }
        // With unbounded width, the layout is as wide as the widest kept row including its gaps,
        // or 0 when there are no children.
        val layoutWidth = if (width == Constraints.Infinity) shown.maxOfOrNull { r -> r.sumOf { it.width } + spacingX * (r.size - 1) } ?: 0 else width
        // coerceAtLeast keeps an empty layout at height 0 instead of -spacingY.
        val layoutHeight = heights.sum() + spacingY * (heights.size - 1).coerceAtLeast(0)
        // Only the height is clamped to the incoming constraints.
        layout(layoutWidth, layoutHeight.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            shown.forEachIndexed { i, row ->
                val used = row.sumOf { it.width } + spacingX * (row.size - 1)
                // Center and End split the row's leftover width, and Center uses integer division.
                // Any other alignment value starts the row at x 0.
                var x = when (mainAxisAlignment) {
                    MainAxisAlignment.Center -> (layoutWidth - used) / 2
                    MainAxisAlignment.End -> layoutWidth - used
                    else -> 0
                }
                row.forEach { p ->
                    p.placeRelative(x, y)
                    x += p.width + spacingX
                }
                y += heights[i] + spacingY
            }
        }
    }
    // Reports the overflow again after each composition, using the last value the measure block
    // stored.
    SideEffect {
        if (overflowLines > 0) onOverflow(overflowLines)
    }
}

/** A flow row of at most [limit] rows with the given spacing. */
@Composable
fun LimitedFlowRow(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    limit: Int,
    content: @Composable () -> Unit,
) = LimitedFlowRow(
    modifier = modifier,
    mainAxisSpacing = horizontalSpacing,
    crossAxisSpacing = verticalSpacing,
    maxLines = limit,
    content = content,
)
