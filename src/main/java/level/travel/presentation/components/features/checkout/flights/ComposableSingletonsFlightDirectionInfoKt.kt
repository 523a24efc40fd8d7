/*
 * Holds one composable lambda that renders FlightDirectionInfo with a fake flight card, two empty
 * callbacks and a full-width modifier, so the component can be drawn without real data or
 * handlers.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.travel.business_logic.factory.fake.FakePackageFlights

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$FlightDirectionInfoKt` {
    val lambda1: @Composable () -> Unit =
        {
            FlightDirectionInfo(
                FakePackageFlights.createFlightCard(true),
                {},
                {},
                Modifier.fillMaxWidth(),
            )
        }
}
