/*
 * Positions a child just before arrivalTime by ending it at arrivalTime's start edge,
 * bottom-aligned with arrivalTime, with its top held to the parent's top.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArrivalTimeConstraints(
    private val arrivalTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(arrivalTime.bottom)
        ref.end.linkTo(arrivalTime.start)
        ref.top.linkTo(ref.parent.top)
        // fillToConstraints sizes the width by the linked edges instead of by the content's wrap
        // size.
        ref.width = Dimension.fillToConstraints
    }
}
