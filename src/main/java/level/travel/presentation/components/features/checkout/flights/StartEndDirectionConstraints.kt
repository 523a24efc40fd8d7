/*
 * A shared singleton block that pins a child to the parent's top-end corner, inset 2dp from both
 * edges.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object StartEndDirectionConstraints : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top, 2.dp)
        ref.end.linkTo(ref.parent.end, 2.dp)
    }
}
