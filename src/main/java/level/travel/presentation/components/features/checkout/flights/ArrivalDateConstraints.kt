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
        p1.h().a(arrivalDate.d())
        p1.i().a(arrivalDate.a())
        p1.e().a(p1.g().b())
        p1.n(Dimension.a.a())
    }
}
