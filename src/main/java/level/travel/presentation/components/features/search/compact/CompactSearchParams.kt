/*
 * Draws a fixed-size rounded pill that summarises a search, showing a spinner while the search is
 * in progress and otherwise text lines built from the flows of a CompactSearchViewModelState.
 * CompactSearchParams is the public entry point: it reads the search state, decides whether taps
 * reach onClick, and picks between CompactSearchProgress and CompactSearchData. CompactSearchData
 * reads the remaining flows on its own and uses the mode to decide which lines appear.
 */
package level.travel.presentation.components.features.search.compact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import level.travel.R
import level.travel.presentation.components.features.utils.borderFlexCompat
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchState
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.deepTeal
import level.travel.presentation.util.theme.indigoSoft

/**
 * Each flow of the state is read with collectAsState, so the column recomposes whenever any one of
 * them changes.
 */
@Composable
private fun CompactSearchData(
    state: CompactSearchViewModelState,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.SpaceAround,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    val resources = LocalContext.current.resources

    val elroLia by state.dates.collectAsState()
    val destination by state.destination.collectAsState()
    val flexElroLia by state.flexElroLia.collectAsState()
    val nights by state.nights.collectAsState()
    val flexNights by state.flexNights.collectAsState()
    val mode by state.mode.collectAsState()

    // A null, zero or negative flex value counts as absent, so flexElroLia = 0 shows no flex
    // badge.
    val hasElroLia = (flexElroLia ?: 0) > 0
    val hasFlexNights = (flexNights ?: 0) > 0
    // FEED sets both flags and shows the dates line plus the destination row, OFFERS shows only
    // the dates line, and HOTEL shows only the row. A mode that is none of these three shows
    // neither.
    val isAviaFeed = mode == CompactSearchMode.FEED || mode == CompactSearchMode.OFFERS
    val isAviaHotel = mode == CompactSearchMode.FEED || mode == CompactSearchMode.HOTEL

    // When nights is null the suffix is empty. For nights = 7 it is ", " followed by the nights
    // plural picked for quantity 7 and formatted with 7.
    val nightsAndDaysDescription = nights?.run {
        val daysStr = resources.getQuantityString(R.plurals.nights, this, this)
        ", $daysStr"
    } ?: ""

    if (isAviaFeed) {
        elroLia?.let {
            Text(
                it,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = LevelTravelTheme.typography.body1,
            )
        }
    }

    if (isAviaHotel) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.padding(horizontal = 4.dp),
        ) {
            // The row uses indigoSoft at 13sp when the dates line sits above it (FEED) and
            // deepTeal at 15sp when it stands alone (HOTEL).
            val color = if (isAviaFeed) indigoSoft else deepTeal
            val textSize = if (isAviaFeed) 13.sp else 15.sp
            Text(destination.orEmpty(), color = color, fontSize = textSize)
            if (hasElroLia) {
                // The plural quantity comes from flexElroLia, but its format argument is the
                // already formatted flex_date string, so the plural's placeholder receives text
                // rather than a number.
                Text(
                    text = resources.getQuantityString(
                        R.plurals.days,
                        flexElroLia ?: 0,
                        resources.getString(R.string.flex_date, flexElroLia)
                    ),
                    color = color,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .borderFlexCompat()
                )
            }
            Text(nightsAndDaysDescription, color = color, fontSize = textSize)
            if (hasFlexNights) {
                // Unlike the dates badge, this label joins the flex_date string, a space and a
                // fixed nights string instead of choosing a plural form.
                val stringValue =
                    resources.getString(R.string.flex_date, flexNights) + " " + stringResource(R.string.common_nights_char_text)
                Text(
                    text = stringValue,
                    color = color,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .borderFlexCompat()
                )
            }
        }
    }
}

@Composable
fun CompactSearchParams(
    state: CompactSearchViewModelState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val searchState by state.state.collectAsState()
    // Only LOCKED blocks taps; PROGRESS and every other state stay clickable.
    val isAllow = searchState != CompactSearchState.LOCKED
    Surface(
        shape = RoundedCornerShape(48.dp),
        color = Color.Magenta,
        contentColor = Color.Magenta,
        elevation = 2.dp,
        modifier = modifier
            .size(150.dp, 48.dp)
            .then(if (isAllow) Modifier.clickable { onClick() } else Modifier),
    ) {
        Box(
            Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 2.dp, bottom = 3.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            // Any state other than PROGRESS, LOCKED included, shows the data lines.
            when (searchState) {
                CompactSearchState.PROGRESS -> CompactSearchProgress(Modifier.align(Alignment.Center))
                else -> CompactSearchData(state)
            }
        }
    }
}

/**
 * The pill is wrapped in the app theme with a no-op click handler so it can be rendered on its
 * own.
 */
@Composable
private fun CompactSearchParamsPreview(state: CompactSearchViewModelState) = LevelTravelTheme {
    CompactSearchParams(state, {})
}

/**
 * At 24dp the spinner fits inside the 48dp-high pill once the Box's vertical padding is taken off.
 */
@Composable
private fun CompactSearchProgress(modifier: Modifier = Modifier) =
    CircularProgressIndicator(
        modifier = modifier.size(24.dp),
        color = colorResource(id = R.color.color_blue),
        strokeWidth = 2.dp,
    )
