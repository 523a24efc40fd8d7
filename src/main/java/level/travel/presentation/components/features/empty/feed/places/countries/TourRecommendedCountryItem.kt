/*
 * Draws one recommended-country tile as layers in a Box: the country image cropped to fill, a
 * translucent overlay, then a column of white text at the top left. The column shows the country
 * name, a row with the start date, the nights and the optional flex values, and a price line that
 * ends with an inline beach icon. The size comes entirely from the caller's modifier, since every
 * layer fills the Box.
 */
package level.travel.presentation.components.features.empty.feed.places.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.collections.mapOf
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.RecommendedCountryDto
import level.travel.presentation.components.features.core.text.flexDurationText
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun TourRecommendedCountryItem(
    country: RecommendedCountryDto,
    nights: Int,
    flexElroLia: Int?,
    flexNights: Int?,
    modifier: Modifier = Modifier
) {
    val style = MaterialTheme.typography.body1
    // Shared by the date, nights, flex and price texts, and by the icon size below.
    val whiteStyle = style.copy(color = Color.White)

    // Returns an id and its inline content; the same id must be used in appendInlineContent and as
    // the key in the inlineContent map, or the icon is not drawn.
    val (iconId, inlineIcon) = InlineFactory.inlineTintedIcon(
        R.drawable.ic_recommended_countries_beach,
        R.color.color_white,
        whiteStyle.fontSize,
        verticalAlign = PlaceholderVerticalAlign.Center
    )

    Box(modifier = modifier) {
        // The image is drawn first so the overlay and the text sit on top of it; Crop fills the
        // box whatever the image's aspect ratio.
        AsyncImage(
            model = country.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The overlay at 40% alpha keeps the white text readable over bright photos.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFF17181A).copy(alpha = 0.4f))
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = country.text,
                style = MaterialTheme.typography.subtitle1.copy(color = Color.White)
            )

            Row(
                modifier = Modifier
                    .padding(top = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = FormatFactory.dMMM_space.format(country.startDate),
                    style = whiteStyle
                )

                // Composed only when the value is non-null, so a null drops both the text and its
                // 4 dp start padding.
                flexElroLia?.let {
                    flexDurationText(
                        flexElroLia,
                        modifier = Modifier.padding(start= 4.dp),
                        textStyle = whiteStyle
                    )
                }

                // The nights count is joined to the localized suffix with no space, for example 10
                // followed by the nights character.
                Text(
                    text = "$nights${stringResource(R.string.common_nights_char_text)}",
                    modifier = Modifier.padding(start = 8.dp),
                    style = whiteStyle
                )

                // Follows the same null rule as above and is placed after the nights text.
                flexNights?.let {
                    flexDurationText(
                        flexNights,
                        modifier = Modifier.padding(start= 4.dp),
                        textStyle = whiteStyle
                    )
                }
            }

            Text(
                text = buildAnnotatedString {
                    // The formatted price is passed as the argument of the common_from_text
                    // resource.
                    append(
                        stringResource(
                            R.string.common_from_text,
                            FormatFactory.numberFormat.format(country.price)
                        )
                    )
                    // Keeps a gap between the price text and the icon placeholder.
                    append(' ')
                    // The alternate text is what remains where the inline content is not rendered.
                    appendInlineContent(iconId, "[icon]")
                },
                modifier = Modifier
                    .padding(top = 2.dp),
                style = whiteStyle,
                inlineContent = mapOf(iconId to inlineIcon)
            )
        }
    }
}

@Preview(name = "country_item")
@Composable
fun TourRecommendedCountryItemPreview(
    @PreviewParameter(RecommendedCountryProvider::class)
    country: RecommendedCountryDto
) {
    // The fixed 210 by 90 dp size matches the item height in TourCountryItemSizes; nights and both
    // flex values are set so every optional text appears.
    LevelTravelTheme {
        TourRecommendedCountryItem(
            country = country,
            nights = 10,
            flexElroLia = 2,
            flexNights = 2,
            modifier = Modifier
                .size(width = 210.dp, height = 90.dp)
        )
    }
}
