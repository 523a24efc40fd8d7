package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import p0.h_2

/**
 * Both links pass 2f; stateless, so one instance is shared everywhere.
 */
internal object StartEndDirectionConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.e().a(p1.g().b(), h_2.h(2f))
        p1.i().a(p1.g().e(), h_2.h(2f))
    }
}
