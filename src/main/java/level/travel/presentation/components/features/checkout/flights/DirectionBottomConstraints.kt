package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DirectionBottomConstraints(private val direction: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    /**
     * Only the bottom link has a margin, 8dp; the start link has none.
     */
    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(direction.top, 8.dp)
        ref.start.linkTo(direction.start)
    }
}
