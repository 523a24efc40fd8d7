/*
 * Keeps one composable lambda that calls skiEquipmentIcon with equipment whose hasSki flag is
 * true.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.runtime.Composable
import level.travel.model.dto.package_flights.SkiEquipmentDto

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$SkiEquipmentViewKt` {
    /**
     * Only hasSki is set; any other SkiEquipmentDto fields keep their constructor defaults.
     */
    val lambda1: @Composable () -> Unit =
        {
            skiEquipmentIcon(
                equipment = SkiEquipmentDto(
                    hasSki = true,
                ),
            )
        }
}
