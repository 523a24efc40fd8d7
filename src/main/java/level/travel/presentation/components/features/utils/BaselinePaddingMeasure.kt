/*
 * Pads a measured child so that its first text baseline sits a set distance below the top and its
 * last baseline a set distance above the bottom. It measures the child with the incoming
 * constraints, requires both baselines to exist, and places the child shifted down by the top
 * padding.
 */
package level.travel.presentation.components.features.utils

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class BaselinePaddingMeasure (
    val firstBaselineToTop: Dp, val lastBaselineToBottom: Dp
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope, measurable: Measurable, constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        check(placeable[FirstBaseline] != AlignmentLine.Unspecified)
        check(placeable[LastBaseline] != AlignmentLine.Unspecified)
        val lastBaseline = placeable[LastBaseline]
        val bottomBaseline = placeable.height - lastBaseline
        // Example: height 40 with last baseline 30 leaves 10px below it, so a 16px target adds
        // 6px; a first baseline at 12 with a 20px target adds 8px on top, giving a total height of
        // 54.
        val bottomPadding = scope.run { lastBaselineToBottom.roundToPx() } - bottomBaseline
        val topPadding = scope.run { firstBaselineToTop.roundToPx() } - placeable[FirstBaseline]
        val totalHeight = placeable.height + topPadding + bottomPadding
        return scope.layout(placeable.width, totalHeight) {
            placeable.placeRelative(0, topPadding)
        }
    }
}
