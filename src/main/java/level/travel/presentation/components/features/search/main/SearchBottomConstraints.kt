/*
 * Places an element 12 dp below the given search reference, inset 16 dp from its start and end.
 */
package level.travel.presentation.components.features.search.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SearchBottomConstraints(private val search: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(search.start, 16.dp)
            top.linkTo(search.bottom, 12.dp)
            end.linkTo(search.end, 16.dp)
            // Filling the constraints makes the width span exactly the inset gap: a 360 dp wide
            // search gives 360 - 16 - 16 = 328 dp.
            width = Dimension.fillToConstraints
        }
    }

}
