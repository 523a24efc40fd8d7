package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import p0.h_2

internal class DirectionStartConstraints(private val direction: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.h().a(p1.g().d())
        // The 16f spacing applies only to the link toward direction, not h.
        p1.i().a(direction.a(), h_2.h(16f))
    }
}
