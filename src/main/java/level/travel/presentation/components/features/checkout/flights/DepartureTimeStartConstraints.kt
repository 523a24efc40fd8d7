package level.travel.presentation.components.features.checkout.flights

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DepartureTimeStartConstraints(
    private val departureTime: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(p1: ConstrainScope) {
        // Spacing differs per link: 4dp toward departureTime.start, 8dp toward departureTime.top.
        p1.start.linkTo(departureTime.start, 4.dp)
        p1.bottom.linkTo(departureTime.top, 8.dp)
    }
}
