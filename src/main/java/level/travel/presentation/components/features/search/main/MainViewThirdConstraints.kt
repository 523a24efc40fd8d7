/*
 * Pins an element to the parent's top, start and end, with width filling the space between start
 * and end. Height is not set, so it follows the element's content.
 */
package level.travel.presentation.components.features.search.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object MainViewThirdConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
