package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FromDepartureToConstraints(
    private val fromDepartureTo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * All three links use one reference, fromDepartureTo, and pass no spacing value.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(fromDepartureTo.end)
        p1.top.linkTo(fromDepartureTo.top)
        p1.bottom.linkTo(fromDepartureTo.bottom)
    }
}
