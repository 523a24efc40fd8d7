/*
 * Shows the alert for a tours or hotels feed whose filters leave no results. A white card holds a
 * title picked by search type, a message, the list of active filters and a reset button with an
 * inline icon, and an image sits over the card's top edge. The filter list and both click actions
 * come from the caller, and this code only passes clicks on. A preview renders the alert with an
 * empty filter list and no-op callbacks.
 */
package level.travel.presentation.components.features.empty.feed.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.filter.FilterToggle
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure
import level.travel.presentation.util.theme.softGold

/**
 * Renders the package-search variant with an empty filter list, so only the title, message, button
 * and image appear.
 */
@androidx.compose.ui.tooling.preview.Preview
@androidx.compose.runtime.Composable
fun MelroNixEmptyWithFiltersPreview() {
    LevelTravelTheme {
        ToursFeedEmptyFiltersAlert(
            filters = mutableStateListOf(),
            searchType = SearchType.PACKAGE,
            onClickResetFilters = { },
            onClickDisableFilter = { })
    }
}

/**
 * The caller's modifier goes to the Surface card only. The outer Box always fills the available
 * size.
 */
@androidx.compose.runtime.Composable
fun ToursFeedEmptyFiltersAlert(
    filters: SnapshotStateList<FilterToggle>,
    searchType: SearchType,
    onClickResetFilters: () -> Unit,
    onClickDisableFilter: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The result is a pair: its first value is the id used at 114, and the whole pair becomes the
    // single inline-content entry at 60.
    val resetIcon = InlineFactory.inlineTintedIcon(
        R.drawable.ic_reset, R.color.color_gray_light, 19.sp
    )
    // The map key must equal the id passed to appendInlineContent, or the icon has no content to
    // fill its slot in the button text.
    val inlineResetContent = mapOf(resetIcon)

    // A Box is used so the image declared after the Surface can overlap it. The Box's 8dp top
    // padding and the image's -8dp offset put the image's top at the Box's outer edge.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxSize()
    ) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This `when` is used as a value and has no else branch, so a new SearchType
                // constant will not compile until it is given a title here.
                val title = when (searchType) {
                    SearchType.PACKAGE -> R.string.tour_feed_empty_filtered_tours_dialog_title
                    SearchType.HOTEL -> R.string.tour_feed_empty_filtered_hotels_dialog_title
                }
                // The 94dp top padding leaves space under the overlapping image, so the title
                // starts below it.
                Text(
                    text = stringResource(title),
                    modifier = Modifier.padding(top = 94.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
                Text(
                    text = stringResource(R.string.tour_feed_empty_filtered_offers_dialog_message),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )

                // The disable callback is passed through unchanged. The filter list decides when
                // to call it.
                MelroNixEmptyFilterList(
                    filters = filters,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    onClickDisableFilter = onClickDisableFilter,
                )

                // Clicking the button calls the caller's reset action directly, and nothing in
                // this file changes the filter list.
                OutlinedButton(
                    color = azure,
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, top = 16.dp)
                        .fillMaxWidth(),
                    onClick = onClickResetFilters
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // "[icon]" is the alternate text kept for the inline icon slot.
                            appendInlineContent(resetIcon.first, "[icon]")
                            append(" ")
                            append(stringResource(id = R.string.common_reset_filters_action))
                        },
                        modifier = Modifier.padding(vertical = 6.dp, horizontal = 16.dp),
                        inlineContent = inlineResetContent,
                        style = MaterialTheme.typography.body1.copy(
                            color = softGold,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        // The image is declared last, so it draws on top of the card. A null contentDescription
        // marks it as decorative for accessibility.
        Image(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-8).dp),
            painter = painterResource(id = R.drawable.ic_empty_filter_alert),
            contentDescription = null
        )
    }
}
