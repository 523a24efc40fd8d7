/*
 * Draws the loaded recommended-countries card, which is 210.dp wide. A white header with
 * top-rounded corners holds a headline and a tinted inline icon. Under it comes one clickable row
 * per country, and the last row has bottom-rounded corners, so header and rows together look like
 * one card. The headline text depends on the search type. Row height depends on how many countries
 * there are. Each click passes its country back through onClickCountry.
 */
package level.travel.presentation.components.features.empty.feed.places.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.model.RecommendedCountryDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun TourRecommendedCountriesContent(
    countries: List<RecommendedCountryDto>,
    departureCity: String,
    nights: Int,
    flexElroLia: Int?,
    flexNights: Int?,
    searchType: SearchType,
    onClickCountry: (RecommendedCountryDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // The factory result is used as a pair. Its first value is the inline-content id and its
    // second is the InlineTextContent that draws the icon at 15.sp.
    val recommendedCountryRes = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_recommended_countries_departure,
        colorId = R.color.color_text_primary,
        size = 15.sp
    )

    // The map key must match the id passed to appendInlineContent below. If it does not, Text
    // shows the "[icon]" placeholder instead of the drawable.
    val inlineContent = mapOf(recommendedCountryRes)

    // The fixed width overrides a wider incoming constraint, so the header and every row with
    // fillMaxWidth end up 210.dp wide.
    Column(
        modifier = modifier.width(210.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top corners are rounded here. The last country row supplies the matching bottom
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TourCountryItemSizes.headerHeight)
                .clip(
                    RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(color = Color.White)
        ) {
            Text(
                text = buildAnnotatedString {
                    // This when is used as an expression, so it must cover every SearchType value.
                    // A new search type will not compile until it gets a branch here.
                    append(
                        text = when (searchType) {
                            // For package tours, departureCity fills the string's format argument.
                            // The hotel text below takes no argument.
                            SearchType.PACKAGE -> stringResource(
                                id = R.string.tour_feed_empty_similar_countries_tours_text,
                                departureCity
                            )

                            SearchType.HOTEL -> stringResource(
                                id = R.string.tour_feed_empty_similar_countries_hotels_text
                            )
                        }
                    )
                    // The icon is placed right after the headline text, on the same baseline flow.
                    appendInlineContent(recommendedCountryRes.first, "[icon]")
                },
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp
                    ),
                inlineContent = inlineContent,
                style = MaterialTheme.typography.body1
            )
        }
        // A single country gets a double-height row
        val itemHeight = if (countries.size > 1) TourCountryItemSizes.itemHeight
        else TourCountryItemSizes.itemHeight * 2
        // With zero countries, no rows are drawn and the card ends at its header.
        countries.forEachIndexed { index, country ->
            val shape =
                if (index == countries.lastIndex) {
                    // Only the last index gets bottom rounding. With three countries, rows 0 and 1
                    // stay square and row 2 is clipped to 4.dp bottom corners. A single country is
                    // both first and last, so it gets the rounding.
                    Modifier.clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 4.dp,
                            bottomStart = 4.dp
                        )
                    )
                } else Modifier
            // The whole row area, sized by itemHeight, accepts the tap and reports the specific
            // country for that iteration.
            val clickModifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .clickable(onClick = { onClickCountry.invoke(country) })
                .then(shape)
            // The nights and flex values are shared by every row. Only the country changes per
            // item.
            TourRecommendedCountryItem(
                country = country,
                nights = nights,
                flexElroLia = flexElroLia,
                flexNights = flexNights,
                modifier = clickModifier
            )
        }

    }
}

/**
 * The preview shows the content using the values from a loaded state. The search type is fixed to
 * PACKAGE, and the click handler does nothing.
 */
@Preview(showBackground = true)
@Composable
fun TourRecommendedCountriesContentPreview(
    state: RecommendedCountriesState.Loaded
) {
    // The app theme wraps the content so that MaterialTheme.typography and colours resolve as they
    // do at runtime.
    LevelTravelTheme {
        TourRecommendedCountriesContent(
            countries = state.countries,
            departureCity = state.departureCity,
            nights = state.nights,
            flexElroLia = state.flexElroLia,
            flexNights = state.flexNights,
            searchType = SearchType.PACKAGE,
            onClickCountry = {}
        )
    }
}
