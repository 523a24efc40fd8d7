/*
 * Places a child directly after fromDepartureTo, starting at its end edge; linking both top and
 * bottom to fromDepartureTo centers the child vertically on it.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FromDepartureToConstraints(
    private val fromDepartureTo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(fromDepartureTo.end)
        ref.top.linkTo(fromDepartureTo.top)
        ref.bottom.linkTo(fromDepartureTo.bottom)
    }
}
