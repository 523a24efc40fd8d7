package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import p0.h_2

internal class DirectionBottomConstraints(private val direction: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    /**
     * Only h carries an h_2 spacing value, 8f; the d link passes none.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.h().a(direction.b(), h_2.h(8f))
        p1.d().a(direction.a())
    }
}
