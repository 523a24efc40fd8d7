/*
 * Places a child just above departureTime, offset from its start edge; no top link or width is
 * set, so the child keeps its content size and is anchored vertically only by its bottom.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DepartureTimeStartConstraints(
    private val departureTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        // Spacing differs per link: 4dp toward departureTime.start, 8dp toward departureTime.top.
        ref.start.linkTo(departureTime.start, 4.dp)
        ref.bottom.linkTo(departureTime.top, 8.dp)
    }
}
