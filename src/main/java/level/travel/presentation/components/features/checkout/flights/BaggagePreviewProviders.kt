package level.travel.presentation.components.features.checkout.flights

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.model.dto.package_flights.AvailableBaggageItemDto
import level.travel.model.dto.package_flights.NoBaggageItemDto
import level.travel.model.dto.package_flights.UnknownBaggageItemDto
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.BaggageItemLabel

/** Preview values of the checked baggage icon: none, 20 kg, no baggage, unknown. */
class BaggageProvider : PreviewParameterProvider<BaggageItemLabel?> {
    override val values = sequenceOf(
        null,
        BaggageItemLabel(AvailableBaggageItemDto(count = 1, weight = 20, dimensions = null)),
        BaggageItemLabel(NoBaggageItemDto),
        BaggageItemLabel(UnknownBaggageItemDto)
    )
}

/** Preview values of the hand baggage icon: none, 5 kg, no hand baggage, unknown. */
class HandBaggageProvider : PreviewParameterProvider<BaggageItemLabel?> {
    override val values = sequenceOf(
        null,
        BaggageItemLabel(AvailableBaggageItemDto(count = 1, weight = 5, dimensions = null)),
        BaggageItemLabel(NoBaggageItemDto),
        BaggageItemLabel(UnknownBaggageItemDto)
    )
}
