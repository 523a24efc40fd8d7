/*
 * Renders a white rounded card for one country: an optional banner image, the country text, a
 * single summary line with start date, nights and a tappable "from" price, then up to four region
 * rows. Both composables build an AnnotatedString in which only the price span carries a "link"
 * string annotation holding the DTO's link. ClickableText maps each tap to a character offset and
 * looks that offset up against the annotation. When the tap lands on the price, the link is passed
 * to onClickLink with ExploreSectionType.COUNTRY. ExploreKitCountry lays out the card and hands
 * each region row, along with the same callback, to RegionItem.
 */
package level.travel.presentation.components.features.explore.components.kits

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.dto.explore.ExploreLinkRegionDto
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.deepTeal

@Composable
fun ExploreKitCountry(
    state: ExploreCountryKit,
    onClickLink: (ExploreSectionType, String) -> Unit,
    modifier: Modifier = Modifier
) {
    val dto = state.country
    // The currency-formatted dto.price is passed as the format argument of the common_from_text
    // string resource, so the resource decides where the amount appears in the label.
    val price = stringResource(
        R.string.common_from_text,
        FormatFactory.currency.format(dto.price)
    )
    // The resulting line reads as formatted start date, " · ", the night count, a space, the
    // nights label, a space and then the price. Only the price gets an annotation, so taps on the
    // date or night count find nothing and do nothing.
    val linkText = buildAnnotatedString {
        append(FormatFactory.dMMM_space.format(dto.startDate))
        append(" · ")
        append(dto.nights.toString())
        append(" ")
        append(stringResource(R.string.common_nights_char_text))
        append(" ")
        // The annotation covers exactly the text appended between pushStringAnnotation and pop().
        // Moving pop() or appending text before it would change which characters are tappable.
        pushStringAnnotation(tag = "link", annotation = dto.link)
        withStyle(
            style = SpanStyle(
                color = deepTeal,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(price)
        }
        pop()
    }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The image row exists only when dto.image is non-null, so no space is reserved
            // without it. ContentScale.Fit keeps the picture's aspect ratio inside the fixed 42dp
            // height.
            dto.image?.let { image ->
                Image(
                    painter = rememberAsyncImagePainter(image),
                    contentDescription = null,
                    modifier = Modifier
                        .height(42.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )
            }

            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = dto.text,
                    style = LevelTravelTheme.typography.body2,
                )

                // With maxLines = 1 and TextOverflow.Clip, an overly long line is cut off at the
                // right edge rather than wrapped. The price span sits at the end of that line.
                ClickableText(
                    text = linkText,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth(),
                    style = LevelTravelTheme.typography.body1,
                    overflow = TextOverflow.Clip,
                    maxLines = 1,
                    onClick = { offset ->
                        linkText.getStringAnnotations(
                            tag = "link",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let { onClickLink.invoke(ExploreSectionType.COUNTRY, it.item) }
                    }
                )

                // The "top cities" heading is drawn only when at least one region will follow it.
                if (dto.regions.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.top_cities),
                        modifier = Modifier.padding(top = 4.dp),
                        style = LevelTravelTheme.typography.body1.copy(
                            color = colorResource(R.color.color_gray_light)
                        )
                    )
                }

                // take(4) caps the list at four rows. With six regions, only the first four in
                // list order are shown, while a shorter list renders every entry.
                dto.regions.take(4).forEach { region ->
                    RegionItem(region, onClickLink)
                }
            }
        }
    }
}

@Preview
@Composable
private fun ExploreKitCountryPreview() {
    LevelTravelTheme {
    }
}

@Composable
private fun RegionItem(
    region: ExploreLinkRegionDto,
    onClickLink: (ExploreSectionType, String) -> Unit
) {
    val price = stringResource(
        R.string.common_from_text,
        FormatFactory.currency.format(region.price)
    )

    // The row reads as region text, a space, then the price. The same "link" tag and
    // single-character lookup make only the price span respond to taps.
    val linkText = buildAnnotatedString {
        append(region.text)
        append(" ")
        pushStringAnnotation(tag = "link", annotation = region.link)
        withStyle(
            style = SpanStyle(
                color = deepTeal,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(price)
        }
        pop()
    }
    ClickableText(
        text = linkText,
        modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.body1,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        onClick = { offset ->
            linkText.getStringAnnotations(
                tag = "link",
                start = offset,
                end = offset
            ).firstOrNull()?.let { onClickLink.invoke(ExploreSectionType.COUNTRY, it.item) }
        }
    )
}
