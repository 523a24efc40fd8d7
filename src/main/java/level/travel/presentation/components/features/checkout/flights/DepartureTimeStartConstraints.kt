package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import p0.h_2

internal class DepartureTimeStartConstraints(
    private val departureTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        // Spacing differs per link: 4f toward departureTime.a(), 8f toward departureTime.b().
        p1.d().a(departureTime.a(), h_2.h(4f))
        p1.h().a(departureTime.b(), h_2.h(8f))
    }
}
