package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import p0.h_2

/**
 * Stateless object, so one shared instance serves every layout that applies it.
 */
internal object DirectionTopAndBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.h().a(p1.g().d(), h_2.h(1f))
        p1.i().a(p1.g().e(), h_2.h(1f))
    }
}
