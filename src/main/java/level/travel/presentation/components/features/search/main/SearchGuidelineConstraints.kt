/*
 * Hangs an element from a horizontal guideline: its top sits on the given anchor. Because width
 * keeps its default and both sides are linked, it stays centered between the parent's start and
 * end.
 */
package level.travel.presentation.components.features.search.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class SearchGuidelineConstraints(private val searchGuideline: ConstraintLayoutBaseScope.HorizontalAnchor) :
    (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(searchGuideline)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

}
