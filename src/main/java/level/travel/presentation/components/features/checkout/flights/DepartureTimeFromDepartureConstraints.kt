package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DepartureTimeFromDepartureConstraints(
    private val departureTime: ConstrainedLayoutReference,
    private val fromDepartureTo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    /**
     * Mixes two references: d uses departureTime, h uses fromDepartureTo with 8f, e uses g.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(departureTime.start)
        p1.bottom.linkTo(fromDepartureTo.top, 8.dp)
        p1.top.linkTo(p1.parent.top)
        p1.width = Dimension.fillToConstraints
    }
}
