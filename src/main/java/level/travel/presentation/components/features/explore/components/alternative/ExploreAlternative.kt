/*
 * Renders a card that shows a clickable summary of a nearest-departure search state, followed by
 * an optional list of alternative departures. ExploreAlternative reads NearestDepartureState,
 * builds one annotated string from the search's initial and result values, and draws it above a
 * divider and one row per departure. Both the summary text and each departure row scan their own
 * "link" annotations at the tapped offset and pass the annotation's item to onClickLink, always
 * tagged with ExploreSectionType.ALTERNATIVE.
 */
package level.travel.presentation.components.features.explore.components.alternative

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.dto.explore.ExploreNearestDepartureDto
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure

@Composable
fun ExploreAlternative(
    state: NearestDepartureState,
    onClickLink: (ExploreSectionType, item: String) -> Unit,
    modifier: Modifier = Modifier
) {
    val isAlternative = state.isAlternative
    val isLoaded = state.isLoaded
    val initial = state.nearestDeparture.initial
    val result = state.nearestDeparture.result
    val nearestDepartures = state.nearestDeparture.nearestDepartures
    // Three builders cover four flag combinations: loaded and not alternative uses the regional
    // text, not loaded and alternative uses the fallback text, and both true or both false fall
    // through to the alternative text, e.g. isLoaded = true with isAlternative = true ends in the
    // else branch.
    val annotatedString = if (isLoaded && !isAlternative) {
        annotatedRegionalSearchString(
            initial = initial,
            result = result
        )
    } else if (!isLoaded && isAlternative) {
        annotatedFallbackSearchString(
            initial = initial,
            result = result
        )
    } else {
        annotatedAlternativeSearchString(
            initial = initial,
            result = result
        )
    }

    Surface(
        modifier = modifier,
        color = LevelTravelTheme.colors.backgroundCard
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A tap is reported only when the tapped character sits inside a "link" annotation,
            // and then only the first such annotation is used; taps on plain text do nothing.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 7.dp),
                style = LevelTravelTheme.typography.body1,
                onClick = { offset ->
                    // We check if there is a link attached to the text clicked
                    annotatedString.getStringAnnotations(tag = "link", start = offset, end = offset).firstOrNull()
                        ?.let { stringAnnotation ->
                            onClickLink(ExploreSectionType.ALTERNATIVE, stringAnnotation.item)
                        }
                }
            )
            // The divider and the departures column appear only when the list has items, so an
            // empty list leaves just the summary text on the card.
            if (nearestDepartures.isNotEmpty()) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.color_divider)
                )
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 7.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row gets the same callback, wrapped so the link string from the row is
                    // forwarded with the ALTERNATIVE section type.
                    nearestDepartures.forEach { departure ->
                        ExploreAlternativeDeparture(
                            departure = departure,
                            onClick = {
                                onClickLink(ExploreSectionType.ALTERNATIVE, it)
                            },
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The opt-in is needed for withAnnotation, which attaches the link string to the price span.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun ExploreAlternativeDeparture(
    departure: ExploreNearestDepartureDto,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The formatted price comes from a string resource with departure.minPrice as its argument,
    // and this is the only part of the row that becomes clickable.
    val minPrice = stringResource(R.string.common_from_text, departure.minPrice)

    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.tour_feed_alternative_tours_from_text, departure.nameForm2))
        append(" ")
        // Only the price text carries the annotation and the azure underline, so a tap on the
        // leading departure text finds no annotation and does not fire onClick.
        withAnnotation(tag = "link", annotation = departure.link) {
            withStyle(
                SpanStyle(
                    color = azure, textDecoration = TextDecoration.Underline
                )
            ) {
                append(minPrice)
            }
        }
    }

    // The row is limited to one line with clipping, so a long departure name can cut off the price
    // link, which then cannot be tapped.
    ClickableText(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
        style = MaterialTheme.typography.body1,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        onClick = { offset ->
            // We check if there is a link attached to the text clicked
            annotatedString.getStringAnnotations(tag = "link", start = offset, end = offset)
                .firstOrNull()
                ?.let { stringAnnotation ->
                    onClick(stringAnnotation.item)
                }
        }
    )
}

/**
 * The preview draws one card for each state supplied by MelroNixAlternativeStateProvider, with a
 * click handler that ignores its arguments.
 */
@Preview
@Composable
private fun ExploreAlternativePreview(
    @PreviewParameter(MelroNixAlternativeStateProvider::class) state: NearestDepartureState
) {
    LevelTravelTheme {
        ExploreAlternative(
            state = state,
            onClickLink = { _, _ -> }
        )
    }
}
