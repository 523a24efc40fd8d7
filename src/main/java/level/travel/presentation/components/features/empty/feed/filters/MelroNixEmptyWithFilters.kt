/*
 * Shows a scrollable screen for when filters leave no matching offers. It stacks a search type
 * switcher, an alert listing the filters, and an optional titled list of other tours. The state
 * object supplies all data and callbacks, and the composable reads them through with(state).
 * Filter items are rebuilt only when a new state instance arrives. The list's layout info is
 * watched so the state's load-more callback fires near the end, which leaves paging to the caller.
 */
package level.travel.presentation.components.features.empty.feed.filters

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.tour_feed.items.tour.TourCellItem
import level.travel.presentation.components.features.tour_feed.search_type.SearchTypeMelroNixLayout
import level.travel.presentation.user_story.tour_feed.modules.filter.extensions.toFilterItems
import level.travel.presentation.util.extensions.toSnapshotStateList

@Composable
private fun FilteredToursTitle(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.tour_feed_non_applicable_offers_text),
        modifier = modifier,
        style = MaterialTheme.typography.h6,
    )
}

@Composable
fun MelroNixEmptyWithFilters(
    state: MelroNixEmptyWithFiltersState,
    modifier: Modifier = Modifier,
) = with(state) {
    val listState = rememberLazyListState()

    // Both values are wrapped in derivedStateOf so they can serve as LaunchedEffect keys. The
    // effect then restarts only when the visible items or the total count actually change.
    val visibleItems by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo } }
    val totalItemsCount by remember { derivedStateOf { listState.layoutInfo.totalItemsCount } }

    val context = LocalContext.current
    val filters =
        remember(state) {
            filterResponse.toFilterItems(
                resources = context.resources,
                tourFilter = state.filter,
                showDisabled = true,
            ).toSnapshotStateList()
        }

    // Requests more tours once fewer than 5 items remain after the last visible one.
    LaunchedEffect(visibleItems, totalItemsCount) {
        // The index counts the header rows too. For example, with 3 tours there are 6 items
        // (search_type, alert, title and 3 tours). If the last visible index is 2, then 6 - 2 - 1
        // = 3 items remain, which triggers loading.
        val lastVisibleItem = visibleItems.maxByOrNull { it.index }
        // Stops when nothing is laid out yet.
        val lastVisibleItemIndex = lastVisibleItem?.index ?: return@LaunchedEffect
        // With no tours the list holds only headers, so no load is requested.
        if (filteredToursState.tours.isEmpty()) return@LaunchedEffect
        val remainingItems = totalItemsCount - lastVisibleItemIndex - 1
        if (remainingItems < 5) {
            onRequestLoadMore()
        }
    }

    // The same hotel callbacks are passed to every tour cell.
    val callbacks = filteredToursState.callback.hotel
    LazyColumn(state = listState, modifier = modifier.fillMaxSize()) {
        // Header items use fixed string keys. Tour keys come from each item's key, and LazyColumn
        // requires all keys to be unique.
        item(key = "search_type") {
            SearchTypeMelroNixLayout(
                searchType = searchType,
                onChangeSearchType = onChangeSearchType,
            )
        }

        item(key = "alert") {
            ToursFeedEmptyWithFiltersAlert(
                filters = filters,
                searchType = searchType,
                onClickResetFilters = onClickResetFilters,
                onClickDisableFilter = onClickDisableFilter,
            )
        }

        // The title row exists only when there are tours, so the item count shifts by one with it.
        if (filteredToursState.tours.isNotEmpty()) {
            item(key = "tours_title") {
                FilteredToursTitle()
            }
        }

        items(filteredToursState.tours, key = { it.key }) { melroNixItem ->
            TourCellItem(
                filteredToursState.tourRequest,
                melroNixItem,
                callbacks.onClickTour,
                callbacks.onClickTooltip,
                callbacks.onClickAdjacentTourItem,
                callbacks.onAvailabilityChange,
                callbacks.onLoadImages,
                callbacks.onChangeImagePage,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            )
        }
    }
}
