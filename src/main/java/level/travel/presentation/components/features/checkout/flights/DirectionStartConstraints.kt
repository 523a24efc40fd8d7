package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DirectionStartConstraints(private val direction: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom)
        // The 16f spacing applies only to the link toward direction, not h.
        p1.end.linkTo(direction.start, 16.dp)
    }
}
