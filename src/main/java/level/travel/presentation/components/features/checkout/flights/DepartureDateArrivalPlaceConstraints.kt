package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.c_2

internal class DepartureDateArrivalPlaceConstraints(
    private val departureDate: c_2,
    private val arrivalPlace: c_2
) : (ConstrainScope) -> Unit {

    /**
     * The constructor only stores departureDate and arrivalPlace; they are read each time this
     * block runs.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.h().a(p1.g().d())
        p1.i().a(departureDate.a())
        p1.e().a(arrivalPlace.d())
        p1.n(Dimension.a.a())
    }
}
