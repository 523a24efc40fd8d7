package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Stateless object, so one shared instance serves every layout that applies it.
 */
internal object DirectionTopAndBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom, 1.dp)
        p1.end.linkTo(p1.parent.end, 1.dp)
    }
}
