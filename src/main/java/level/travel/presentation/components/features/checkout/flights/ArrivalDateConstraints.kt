package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArrivalDateConstraints(
    private val arrivalDate: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Same four calls as ArrivalTimeConstraints; keep the two in step when changing either one.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(arrivalDate.bottom)
        p1.end.linkTo(arrivalDate.start)
        p1.top.linkTo(p1.parent.top)
        p1.width = Dimension.fillToConstraints
    }
}
