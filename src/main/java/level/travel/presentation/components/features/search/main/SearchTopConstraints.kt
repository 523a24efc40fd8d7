/*
 * Places an element 12 dp above the given search reference, inset 24 dp on each side.
 */
package level.travel.presentation.components.features.search.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SearchTopConstraints(private val search: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(search.start, 24.dp)
            // The bottom is linked rather than the top, so the element's height extends upward
            // from this point.
            bottom.linkTo(search.top, 12.dp)
            end.linkTo(search.end, 24.dp)
            // The width fills the inset gap: a 360 dp wide search gives 360 - 24 - 24 = 312 dp.
            width = Dimension.fillToConstraints
        }
    }

}
