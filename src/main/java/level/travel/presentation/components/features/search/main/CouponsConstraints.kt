/*
 * Layout rule that pins an element 16 dp above its parent's bottom edge and centers it
 * horizontally at its own width.
 */
package level.travel.presentation.components.features.search.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object CouponsConstraints : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            bottom.linkTo(parent.bottom, 16.dp)
            centerHorizontallyTo(parent)
        }
    }
}
