package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import p0.h_2

internal class DepartureTimeFromDepartureConstraints(
    private val departureTime: ConstrainedLayoutReference,
    private val fromDepartureTo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    /**
     * Mixes two references: d uses departureTime, h uses fromDepartureTo with 8f, e uses g.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.d().a(departureTime.a())
        p1.h().a(fromDepartureTo.b(), h_2.h(8f))
        p1.e().a(p1.g().b())
        p1.n(Dimension.a.a())
    }
}
