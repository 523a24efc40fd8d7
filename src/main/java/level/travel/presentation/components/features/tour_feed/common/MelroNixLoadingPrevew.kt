/*
 * Draws a full-screen loading state for a running search: an optional background image loaded from
 * a URL, a dimming overlay, a looping logo animation, and a summary of the search read from the
 * compact search state. Each flow in CompactSearchViewModelState is collected as Compose state, so
 * a change in any of them recomposes the summary. The headline depends on the search type, and
 * guest counts become plural strings. Date and night flexibility appear as badges only when they
 * are positive. A cancel button at the bottom passes its clicks through a 300 ms debounce to the
 * optional callback.
 */
package level.travel.presentation.components.features.tour_feed.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.travel.R
import level.travel.business_logic.util.debounce
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.utils.blank
import level.travel.presentation.components.features.utils.flexBadge
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.overlayColor

/**
 * A null imageUrl skips the background image and leaves only the overlay. A null onClickCancel
 * makes the cancel button do nothing.
 */
@Composable
fun MelroNixLoadingFullScreen(
    imageUrl: String?,
    compactSearchState: CompactSearchViewModelState,
    onClickCancel: (() -> Unit)?
) {
    // The scope is kept across recompositions and given to debounce for the cancel click. Compose
    // cancels it when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    val resources = context.resources


    // Each collectAsState subscription lasts as long as this composable stays in the composition,
    // and reading .value here ties recomposition to every emitted value.
    val searchType = compactSearchState.searchType.collectAsState().value
    val adults = compactSearchState.adults.collectAsState().value
    val kids = compactSearchState.kidsCount.collectAsState().value

    val destinationOrOriginName = compactSearchState.destination.collectAsState().value
    val title = compactSearchState.dates.collectAsState().value
    val flexDates = compactSearchState.flexElroLia.collectAsState().value
    val nights = compactSearchState.nights.collectAsState().value
    val flexNights = compactSearchState.flexNights.collectAsState().value

    // Null counts fall back to 0 as both the plural quantity and the format argument. For example,
    // adults 2 picks the plural form for 2 and inserts the number 2 into it.
    val adultsText = resources.getQuantityString(R.plurals.adults, adults ?: 0, adults ?: 0)
    val kidsText = resources.getQuantityString(R.plurals.kids, kids ?: 0, kids ?: 0)

    Box(modifier = Modifier.fillMaxSize()) {
        if (imageUrl != null) {
            val painter = rememberAsyncImagePainter(
                model = imageUrl
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // This overlay is declared after the image, so it is drawn on top of it and dims it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = overlayColor)
                .blank(true)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The raw-resource composition loads asynchronously. Its value is null until loading
            // finishes, so the animation draws nothing at first.
            val composition =
                rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_logo))
            // Int.MAX_VALUE iterations keeps the logo looping for as long as this screen is shown.
            val progress by animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = true,
                iterations = Int.MAX_VALUE,
            )
            LottieAnimation(
                composition = composition.value,
                progress = progress,
                modifier = Modifier.size(80.dp),
            )

            // Search types other than PACKAGE and HOTEL get an empty string. The Text below is
            // still laid out with its padding.
            val text = when (searchType) {
                SearchType.PACKAGE -> resources.getString(R.string.search_loading_best_packages_text, destinationOrOriginName)
                SearchType.HOTEL -> resources.getString(R.string.search_loading_best_hotels_text, destinationOrOriginName)
                else -> ""
            }

            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = LevelTravelTheme.typography.h4
                    .copy(fontSize = 24.sp, lineHeight = 24.sp),
                modifier = Modifier.padding(horizontal = 56.dp, vertical = 16.dp)
            )

            // The kids part is left out only when kids equals 0. A null kids value is not 0, so
            // the kids text with a zero count is appended after a comma.
            Text(
                text = "$adultsText${if (kids == 0) "" else ", $kidsText"}",
                color = Color.White,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 56.dp, end = 56.dp, bottom = 16.dp)
            )

            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // Date range
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 18.sp
                )
                // flexDates serves as the plural quantity, and the flex_date string formatted with
                // it is the argument. For example, 3 selects the days plural for 3 and fills it
                // with flex_date for 3.
                if (flexDates != null && flexDates > 0) {
                    Text(
                        text = resources.getQuantityString(
                            R.plurals.days,
                            flexDates,
                            resources.getString(R.string.flex_date, flexDates)
                        ),
                        modifier = Modifier.padding(start = 8.dp).flexBadge(),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
                // When nights is null this Text still appears, empty but keeping its start
                // padding.
                Text(
                    text = if (nights != null) {
                        val nightsInt = nights.toInt()
                        resources.getQuantityString(
                            R.plurals.nights,
                            nightsInt,
                            resources.getString(R.string.tour_feed_nights_on, nightsInt.toString())
                        )
                    } else "",
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    fontSize = 18.sp
                )
                // This badge is built from flex_date formatted with flexNights plus the nights
                // suffix string, with no plural lookup. Zero or null hides it.
                if (flexNights != null && flexNights > 0) {
                    Text(
                        text = resources.getString(R.string.flex_date, flexNights) + " " + stringResource(id = R.string.common_nights_char_text),
                        modifier = Modifier.padding(start = 8.dp).flexBadge(),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }
        // Clicks go through debounce with a 300 ms window and the remembered scope before
        // onClickCancel is invoked.
        OutlinedButton(
            Color.White,
            onClick = debounce(300L, scope) {
                onClickCancel?.invoke()
            },
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp)
        ) {
            Text(
                text = stringResource(id = R.string.common_cancel_button_text),
                style = LevelTravelTheme.typography.button
                    .copy(textDecoration = TextDecoration.Underline)
            )
        }
    }
}

/**
 * The preview sets up only the theme, so it renders no loading content.
 */
@Preview
@Composable
private fun MelroNixLoadingFullScreenPreview() {
    LevelTravelTheme {

    }
}
