package level.travel.presentation.components.features.hotel.features

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.model.dto.FeaturesDto
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.WifiType

/** Preview features: a beach hotel with everything filled, and one with no data at all. */
class HotelFeaturesMockParamProvider : PreviewParameterProvider<FeaturesDto> {
    override val values = sequenceOf(
        FeaturesDto(55, 80, "Собственный", BeachSurfaceType.values().first(), 1, WifiType.FREE),
        FeaturesDto(null, null, null, null, null, null),
    )
}
