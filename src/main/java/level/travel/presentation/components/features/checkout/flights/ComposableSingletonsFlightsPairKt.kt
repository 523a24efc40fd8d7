/*
 * Stores a composable lambda that renders FlightsPair from fake package flight state, with every
 * callback left empty, so the pair can be shown without live data or handlers.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.travel.business_logic.factory.fake.FakePackageFlights

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$FlightsPairKt` {
    /**
     * The first callback takes two arguments and ignores both, while the other two take none. The
     * white background comes before the padding, so the 8 dp inset lies inside the white area.
     */
    val lambda1: @Composable () -> Unit =
        {
            FlightsPair(
                FakePackageFlights.createPackageFlightsState(),
                { _, _ -> },
                { },
                { },
                Modifier
                        .fillMaxWidth()
                        .background(color = Color.White)
                        .padding(all = 8.dp),
            )
        }
}
