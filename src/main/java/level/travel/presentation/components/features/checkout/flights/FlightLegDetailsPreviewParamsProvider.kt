/*
 * Supplies one sample FlightLegDetails to Compose previews through PreviewParameterProvider. The
 * preview tool draws one preview for each value in the sequence, so this file yields a single
 * preview.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.R
import level.travel.model.dto.package_flights.AvailableBaggageItemDto
import level.travel.model.dto.package_flights.BaggageDto

/** Preview value of one flight leg: an outbound charter with a transfer and an early arrival. */
class FlightLegDetailsPreviewParamsProvider : PreviewParameterProvider<FlightLegDetails> {
    /**
     * The arguments are positional, so their order must match the FlightLegDetails constructor
     * exactly. Adding or reordering a constructor parameter silently shifts every value after it.
     */
    override val values = sequenceOf(
        FlightLegDetails(
            true,
            R.drawable.ic_flights_transport,
            "Azur Air",
            BaggageDto(
                hand = AvailableBaggageItemDto(count = 1, weight = 5, dimensions = null),
                baggage = AvailableBaggageItemDto(count = 1, weight = 20, dimensions = null)
            ),
            "11:05",
            "14 июл, чт",
            "Внуково",
            "14 июля",
            "8 ч 20 м",
            "06:25",
            "14 июл, чт",
            "Анталья",
            true,
            false,
            true,
            "Дубай",
            "15:05",
            "2 ч 0 м",
            "17:05",
            R.drawable.ic_flight_charter,
            "Чартерный рейс",
            "Время чартерного рейса может измениться",
            "Чартерный рейс: время вылета может измениться"
        )
    )
}
