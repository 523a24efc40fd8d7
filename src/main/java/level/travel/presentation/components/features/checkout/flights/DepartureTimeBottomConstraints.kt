package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DepartureTimeBottomConstraints(
    private val departureTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Both links are made without a margin.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom)
        p1.end.linkTo(departureTime.start)
    }
}
