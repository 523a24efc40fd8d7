/*
 * Pins a child to the parent's bottom and ends it at departureTime's start edge; neither width nor
 * top is set, so it keeps its content size.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DepartureTimeBottomConstraints(
    private val departureTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Both links are made without a margin.
     */
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(departureTime.start)
    }
}
