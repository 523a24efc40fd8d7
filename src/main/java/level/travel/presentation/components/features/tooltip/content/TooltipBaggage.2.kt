package level.travel.presentation.components.features.tooltip.content

import androidx.compose.runtime.Composable
import level.travel.business_logic.factory.fake.BaggageFactory

/**
 * Renders TooltipBaggage with the factory's default baggage and needs no other state.
 */
@Composable
fun previewContent() {
    TooltipBaggage(BaggageFactory.createDefaultBaggage())
}
