/*
 * Holds a composable lambda that draws the nearest-departures content with fake departure data and
 * a click handler that does nothing, with its height set from the number of fake entries.
 */
package level.travel.presentation.components.features.empty.feed.places.departures

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.business_logic.factory.fake.FakeNearDepartures

internal val nearestDeparturesLambda: @Composable () -> Unit = {
    TourNearestDeparturesContent(
        departures = FakeNearDepartures.getNearDepartures(),
        onClickDeparture = { },
        modifier = Modifier.height(
            TourNearestDeparturesHeights.heightFor(
                FakeNearDepartures.getNearDepartures().size
            )
        )
    )
}
