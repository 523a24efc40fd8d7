/*
 * Puts a child at the parent's bottom, ending 16dp before direction's start edge so a fixed gap
 * separates the two; its width stays at content size.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DirectionStartConstraints(private val direction: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(ref.parent.bottom)
        ref.end.linkTo(direction.start, 16.dp)
    }
}
