/*
 * Places children left to right in one row with no gaps, each at least a fifth of the parent's max
 * width, and makes the row as tall as its tallest child.
 */
package level.travel.presentation.components.features.hotel.features

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object FeaturesRowMeasurePolicy: MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Each child takes at least a fifth of the available width
        val childConstraints = constraints.copy(
            minWidth = (constraints.maxWidth * 0.2F).toInt(),
            minHeight = 0,
        )

        // With maxWidth 1000 each child is at least 200 wide, so five minimum-width children fill
        // the row exactly.
        val placeables = measurables.map { it.measure(childConstraints) }

        // Needs at least one child: maxOf throws on an empty list.
        val height = placeables.maxOf { it.height }

        return layout(
            width = constraints.maxWidth,
            height = height,
        ) {
            var x = 0

            placeables.forEach {
                it.place(
                    x = x,
                    y = 0,
                )

                x += it.width
            }
        }
    }
}
