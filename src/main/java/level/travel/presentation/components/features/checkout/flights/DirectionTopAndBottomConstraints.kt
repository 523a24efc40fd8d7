/*
 * A stateless singleton block that anchors a child to the parent's bottom-end corner, inset 1dp
 * from each of those two edges.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object DirectionTopAndBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.bottom.linkTo(ref.parent.bottom, 1.dp)
        ref.end.linkTo(ref.parent.end, 1.dp)
    }
}
