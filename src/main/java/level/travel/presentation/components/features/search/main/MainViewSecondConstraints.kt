/*
 * Applies the same four edge links and fill sizes as MainViewFirstConstraints, listed in another
 * order. The element therefore also covers its parent completely.
 */
package level.travel.presentation.components.features.search.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object MainViewSecondConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
