/*
 * Places a child in the band between arrivalPlace's bottom and the parent's bottom, ending at
 * departureDate's start edge, with its width taken from the constraints.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DepartureDateArrivalPlaceConstraints(
    private val departureDate: ConstrainedLayoutReference,
    private val arrivalPlace: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(departureDate.start)
        // With both top and bottom linked and no bias set, ConstraintLayout centers the child
        // vertically within that band.
        ref.top.linkTo(arrivalPlace.bottom)
        ref.width = Dimension.fillToConstraints
    }
}
