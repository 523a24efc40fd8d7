/*
 * Supplies one sample recommended country to Compose previews.
 */
package level.travel.presentation.components.features.empty.feed.places.countries

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.util.Date
import level.travel.model.RecommendedCountryDto

/** A recommended country for the previews. */
class RecommendedCountryProvider : PreviewParameterProvider<RecommendedCountryDto> {
    /**
     * startDate is the moment the provider is built, so preview dates change between runs.
     */
    override val values = sequenceOf(
        RecommendedCountryDto(text = "Турция", link = "/explore/Moscow-Russia/Turkey", image = "", price = 44775, startDate = Date()),
    )
}
