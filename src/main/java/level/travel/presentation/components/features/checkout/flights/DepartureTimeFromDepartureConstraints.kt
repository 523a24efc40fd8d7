/*
 * Aligns a child's start with departureTime's start and stacks it above fromDepartureTo, with the
 * width stretched to fit the linked edges.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DepartureTimeFromDepartureConstraints(
    private val departureTime: ConstrainedLayoutReference,
    private val fromDepartureTo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(departureTime.start)
        // Because the top is also tied to the parent's top, the child is centered in the space
        // between them, ending 8dp above fromDepartureTo.
        ref.bottom.linkTo(fromDepartureTo.top, 8.dp)
        ref.top.linkTo(ref.parent.top)
        ref.width = Dimension.fillToConstraints
    }
}
