/*
 * Draws one near-departure entry as two stacked lines: a tinted plane icon inline before the
 * departure text, then a formatted starting price. InlineFactory builds the icon as an id and
 * content pair. The id goes into the annotated string, and the whole pair becomes the
 * inlineContent map, so the two must stay matched. A preview wrapper draws the item inside the app
 * theme, with a click that does nothing.
 */
package level.travel.presentation.components.features.empty.feed.places.departures

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.DateFormats
import level.travel.R
import level.travel.model.dto.NearDepartureDto
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure
import level.travel.presentation.util.theme.softGold

@Composable
fun TourNearDepartureItem(
    departure: NearDepartureDto,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The first element is used as the placeholder id in the text, and the whole pair is the only
    // entry of the inlineContent map.
    val iconRes: Pair<String, InlineTextContent> = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_search_tour_plane,
        colorId = R.color.color_blue,
        size = 27.sp,
        modifier = Modifier.padding(top = 11.dp, end = 0.dp),
        verticalAlign = PlaceholderVerticalAlign.AboveBaseline
    )
    Column(modifier = modifier.padding(start = 8.dp, top = 0.dp)) {
        // Only this title line is clickable, with no ripple. It takes 85% of the width and is cut
        // to one line with an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .noRippleClickable(onClick = { onClick() }),
            text = buildAnnotatedString {
                appendInlineContent(id = iconRes.first, alternateText = "[icon]")
                append(" ")
                append(departure.text)
            },
            inlineContent = mapOf(iconRes),
            style = MaterialTheme.typography.body1.copy(
                color = azure
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The price is formatted by DateFormats.numberFormat and placed into the start-price
        // string resource.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(
                R.string.tour_feed_empty_tour_start_price_text,
                DateFormats.numberFormat().format(departure.price)
            ),
            style = MaterialTheme.typography.body1.copy(
                color = softGold
            )
        )
    }
}

/**
 * The departure is a parameter, so the caller supplies the sample data.
 */
@Composable
fun TourNearDepartureItemPreview(
    departure: NearDepartureDto
) {
    LevelTravelTheme {
        TourNearDepartureItem(
            departure = departure,
            onClick = { }
        )
    }
}
