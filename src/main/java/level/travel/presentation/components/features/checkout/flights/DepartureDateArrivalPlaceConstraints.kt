package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DepartureDateArrivalPlaceConstraints(
    private val departureDate: ConstrainedLayoutReference,
    private val arrivalPlace: ConstrainedLayoutReference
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
