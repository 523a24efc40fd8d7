package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Both links pass 2f; stateless, so one instance is shared everywhere.
 */
internal object StartEndDirectionConstraints : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top, 2.dp)
        p1.end.linkTo(p1.parent.end, 2.dp)
    }
}
