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
        p1.bottom.linkTo(p1.parent.bottom)
        p1.end.linkTo(departureDate.start)
        p1.top.linkTo(arrivalPlace.bottom)
        p1.width = Dimension.fillToConstraints
    }
}
