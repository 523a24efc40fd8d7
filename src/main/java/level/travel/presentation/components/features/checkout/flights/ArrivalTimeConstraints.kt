package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArrivalTimeConstraints(
    private val arrivalTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Both h and i take values from arrivalTime; e takes one from g.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(arrivalTime.bottom)
        p1.end.linkTo(arrivalTime.start)
        p1.top.linkTo(p1.parent.top)
        p1.width = Dimension.fillToConstraints
    }
}
