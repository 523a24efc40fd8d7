/*
 * Layout rule that links all four edges of an element to its parent and sets both width and height
 * to fillToConstraints. With no margins, the element covers the whole parent area.
 */
package level.travel.presentation.components.features.search.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object MainViewFirstConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
