/*
 * Draws the card shown when a tour feed is empty while filters are on. The composable picks a
 * title and a description by search type and passes the filters and the disable callback to
 * MelroNixEmptyFilterList. It ends with a reset button whose label puts a tinted icon before the
 * text through inline content. It keeps no state of its own: the filter list comes in from the
 * caller and both clicks go straight back out. A private preview draws it with two placeholder
 * toggles.
 */
package level.travel.presentation.components.features.empty.feed.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.collections.mapOf

import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.filter.FilterToggle
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.navyBlue
import level.travel.presentation.util.theme.softGoldAlt

/**
 * Preview setup with two no-op toggles and the hotel search type. It is wrapped in the app theme
 * so the theme colors and typography resolve.
 */
@Composable
private fun ToursFeedEmptyFiltersAlertPreview() {
    LevelTravelTheme {
        ToursFeedEmptyWithFiltersAlert(
            filters = listOf(
                FilterToggle(name = "FIlter") { },
                FilterToggle(name = "FIlter 2") { }
            ).toMutableStateList(),
            onClickResetFilters = {},
            onClickDisableFilter = {},
            searchType = SearchType.HOTEL
        )

    }
}

/**
 * Stateless. The caller owns the filter list and decides what a reset or a disable click does.
 */
@Composable
fun ToursFeedEmptyWithFiltersAlert(
    filters: SnapshotStateList<FilterToggle>,
    searchType: SearchType,
    onClickResetFilters: () -> Unit,
    onClickDisableFilter: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The factory's result is used as a pair: its first element is the id that the label cites at
    // the append call, and mapOf turns the same pair into the one-entry map that Text takes as
    // inline content. The two must match, or the icon is not drawn.
    val inlineReset = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_reset,
        colorId = R.color.color_gray_light,
        size = 19.sp,
    )
    val inlineResetContent = mapOf(inlineReset)

    // These paddings sit in the modifier passed to Surface, outside its white background. The
    // white area is therefore inset 8dp on the sides and bottom and 16dp on top (8 + 8).
    Surface(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .padding(all = 8.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ImageResource(resId = R.drawable.ic_empty_flights)

            // An exhaustive when over the two SearchType values. Adding a new value stops
            // compilation until it gets its own strings; the same applies to the description
            // below.
            val titleResId = when (searchType) {
                SearchType.PACKAGE -> R.string.tour_feed_package_empty_with_filters_title_text
                SearchType.HOTEL -> R.string.tour_feed_hotel_empty_with_filters_title_text
            }

            Text(
                text = stringResource(titleResId),
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
            )

            val descriptionResId = when (searchType) {
                SearchType.PACKAGE -> R.string.tour_feed_package_empty_with_filters_description_text
                SearchType.HOTEL -> R.string.tour_feed_hotel_empty_with_filters_description_text
            }

            Text(
                text = stringResource(descriptionResId),
                modifier = Modifier
                    .padding(top = 8.dp),
                color = navyBlue,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )

            // Draws the active filters 16dp below the description. The disable callback is passed
            // on unchanged.
            MelroNixEmptyFilterList(
                filters = filters,
                onClickDisableFilter = onClickDisableFilter,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            )

            // A click calls onClickResetFilters directly, with no local handling.
            OutlinedButton(
                color = softGoldAlt,
                onClick = onClickResetFilters,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = buildAnnotatedString {
                        // "[icon]" is the fallback text for the inline slot. The space that
                        // follows separates the icon from the label.
                        appendInlineContent(id = inlineReset.first, alternateText = "[icon]")
                        append(" ")
                        append(stringResource(R.string.common_reset_filters_action))
                    },
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = navyBlue,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    inlineContent = inlineResetContent,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
    }
}
