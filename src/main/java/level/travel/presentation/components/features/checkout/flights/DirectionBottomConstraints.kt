package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DirectionBottomConstraints(private val direction: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    /**
     * Only the bottom link has a margin, 8dp; the start link has none.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(direction.top, 8.dp)
        p1.start.linkTo(direction.start)
    }
}
