/*
 * Constraint block for a ConstraintLayout child: it ends at arrivalDate's start edge, shares
 * arrivalDate's bottom, and has its top tied to the parent's top.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArrivalDateConstraints(
    private val arrivalDate: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(arrivalDate.bottom)
        ref.end.linkTo(arrivalDate.start)
        ref.top.linkTo(ref.parent.top)
        // The width comes from the horizontal constraints rather than from the content's own
        // measured size.
        ref.width = Dimension.fillToConstraints
    }
}
