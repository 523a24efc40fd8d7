/*
 * Builds the styled, clickable messages shown when a nearest-departure search returns results
 * other than the ones asked for. Each of the three composables appends the same kinds of pieces
 * into one AnnotatedString: gray lead-in text from string resources, place names taken from the
 * initial and result DTOs, and a gray closing line with the minimum price. The alternative and
 * fallback variants also append the result destinations as tagged link spans. The regional variant
 * omits the destinations.
 */
package level.travel.presentation.components.features.explore.components.alternative

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import dateformat.FormatFactory
import level.travel.R
import level.travel.model.dto.explore.ExploreNearestDeparturesInitialDto
import level.travel.model.dto.explore.ExploreNearestDeparturesResultDto
import level.travel.presentation.util.theme.LevelTravelTheme
import java.util.Locale

/**
 * Alternative variant: names the original departure, says it has no flights, then names the result
 * departure and lists its destinations as links.
 */
@Composable
fun annotatedAlternativeSearchString(
    initial: ExploreNearestDeparturesInitialDto,
    result: ExploreNearestDeparturesResultDto
) = buildAnnotatedString {
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        // The same from-text resource is appended again mid-sentence further down without changes.
        // Only here, at the start of the message, is its first character title-cased, and only
        // when it is lowercase, using the device's default locale.
        append(stringResource(id = R.string.tour_feed_alternative_from_text).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        })
    }
    append(" ")
    append(initial.departureNameForm2)
    append(" ")
    append(stringResource(id = R.string.tour_feed_alternative_no_flights_text))
    append("\n")
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        append(stringResource(id = R.string.tour_feed_alternative_we_show_text))
    }
    append(" ")
    append(stringResource(id = R.string.tour_feed_alternative_from_text))
    append(" ")
    // A null result departure name appends nothing, so the two surrounding spaces end up side by
    // side.
    append(result.departureNameForm2 ?: "")
    append(" ")
    // The theme link colour is read once, before the loop, and every destination span uses it.
    val linkColor = LevelTravelTheme.colors.link
    // A null destinations list skips the whole block, and an empty list appends nothing. Each name
    // is wrapped in a "link" string annotation that carries the destination's link, so a click
    // handler can look it up by tag at the tapped offset. pop() closes that range, so the
    // separator that follows is not part of the link.
    result.destinations?.forEachIndexed { index, melroNixDestination ->
        pushStringAnnotation(
            tag = "link",
            annotation = melroNixDestination.link
        )
        withStyle(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
            append(melroNixDestination.nameForm3)
        }
        pop()
        // The separator goes only between items. For example, with three destinations the last
        // index is 2, so indexes 0 and 1 get ", " and the result reads "A, B, C".
        if (index < result.destinations.size - 1) append(", ")
    }
    append("\n")
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        // The minimum price is formatted as currency first and then passed as the format argument
        // of the string resource.
        append(
            stringResource(
                id = R.string.tour_feed_alternative_min_price_text,
                FormatFactory.currency.format(result.minPrice)
            )
        )
    }
}

/**
 * Fallback variant: starts with the initial destination name instead of a departure phrase, and
 * goes straight from the we-show text to the destination links with no from-part.
 */
@Composable
fun annotatedFallbackSearchString(
    initial: ExploreNearestDeparturesInitialDto,
    result: ExploreNearestDeparturesResultDto
) = buildAnnotatedString {
    append(initial.destinationNameForm3)
    append(" ")
    append(stringResource(id = R.string.tour_feed_alternative_no_flights_text))
    append("\n")
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        append(stringResource(id = R.string.tour_feed_alternative_we_show_text))
    }
    append(" ")
    val linkColor = LevelTravelTheme.colors.link
    result.destinations?.forEachIndexed { index, melroNixDestination ->
        pushStringAnnotation(
            tag = "link",
            annotation = melroNixDestination.link
        )
        withStyle(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
            append(melroNixDestination.nameForm3)
        }
        pop()
        if (index < result.destinations.size - 1) append(", ")
    }
    append("\n")
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        append(
            stringResource(
                id = R.string.tour_feed_alternative_min_price_text,
                FormatFactory.currency.format(result.minPrice)
            )
        )
    }
}

/**
 * Regional variant: the same opening as the alternative one, but it stops after the result
 * departure name and lists no destinations before the price line.
 */
@Composable
fun annotatedRegionalSearchString(
    initial: ExploreNearestDeparturesInitialDto,
    result: ExploreNearestDeparturesResultDto
) = buildAnnotatedString {
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        append(stringResource(id = R.string.tour_feed_alternative_from_text).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        })
    }
    append(" ")
    append(initial.departureNameForm2)
    append(" ")
    append(stringResource(id = R.string.tour_feed_alternative_no_flights_text))
    append("\n")
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        append(stringResource(id = R.string.tour_feed_alternative_we_show_text))
    }
    append(" ")
    append(stringResource(id = R.string.tour_feed_alternative_from_text))
    append(" ")
    append(result.departureNameForm2 ?: "")
    append("\n")
    withStyle(SpanStyle(color = colorResource(id = R.color.color_gray_dark))) {
        append(
            stringResource(
                id = R.string.tour_feed_alternative_min_price_text,
                FormatFactory.currency.format(result.minPrice)
            )
        )
    }
}
