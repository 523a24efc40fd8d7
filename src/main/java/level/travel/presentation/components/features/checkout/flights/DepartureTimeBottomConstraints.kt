package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DepartureTimeBottomConstraints(
    private val departureTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Both calls pass a single argument, with no h_2 spacing value.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.h().a(p1.g().d())
        p1.i().a(departureTime.a())
    }
}
