package level.travel.presentation.components.features.empty.feed.places.countries

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.util.Date
import level.travel.model.RecommendedCountryDto
import level.travel.presentation.components.features.utils.InlineFactory

/** The inline-icon factory (an object already). */
internal val InlineFactory.instance: InlineFactory get() = this

/** A recommended country for the previews. */
class RecommendedCountryProvider : PreviewParameterProvider<RecommendedCountryDto> {
    override val values = sequenceOf(
        RecommendedCountryDto(text = "Турция", link = "/explore/Moscow-Russia/Turkey", image = "", price = 44775, startDate = Date()),
    )
}

/** The recommended countries block with the country tap last (for trailing-lambda calls). */
@androidx.compose.runtime.Composable
internal fun TourRecommendedCountriesContent(
    countries: List<RecommendedCountryDto>,
    departureCity: String,
    nights: Int,
    flexElroLia: Int?,
    flexNights: Int?,
    searchType: level.travel.model.enums.SearchType,
    onClickCountry: (RecommendedCountryDto) -> Unit,
) = TourRecommendedCountriesContent(
    countries = countries,
    departureCity = departureCity,
    nights = nights,
    flexElroLia = flexElroLia,
    flexNights = flexNights,
    searchType = searchType,
    onClickCountry = onClickCountry,
    modifier = androidx.compose.ui.Modifier,
)

/** The tinted inline icon of the block's caption. */
@androidx.compose.runtime.Composable
internal fun InlineFactory.inlineTintedIcon(drawable: Int, colorId: Int, iconSize: androidx.compose.ui.unit.TextUnit) =
    inlineTintedIcon(drawableId = drawable, colorId = colorId, size = iconSize)
