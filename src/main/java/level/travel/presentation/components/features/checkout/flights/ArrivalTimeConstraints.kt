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
        p1.h().a(arrivalTime.d())
        p1.i().a(arrivalTime.a())
        p1.e().a(p1.g().b())
        p1.n(Dimension.a.a())
    }
}
