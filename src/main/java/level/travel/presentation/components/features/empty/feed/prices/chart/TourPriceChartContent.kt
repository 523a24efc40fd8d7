/*
 * Draws a horizontally scrolling bar chart of dated tour prices and, under it, the price and date
 * of the entry currently in the middle of the row, plus an action link for that entry.
 * TourPriceChartContent holds the scroll side effects: the first scroll to a focused entry,
 * reporting when scrolling stops, and jumps requested through the state. It hands the row itself
 * to SwitchableChartRow, which draws one TourPriceColumn per entry and asks for more entries when
 * the middle index reaches either end. All three share the LazyListState from the state, and
 * middleItemIndex is read here but set elsewhere.
 */
package level.travel.presentation.components.features.empty.feed.prices.chart

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.FormatFactory
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.TravelLogger.recordException
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.enums.PricesLoadAbility
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.prices.ScrollableShadedRow
import level.travel.presentation.components.features.empty.feed.prices.TourPricesManualLoadButtons
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState
import level.travel.presentation.components.features.skeleton.SkeletonTourOtherPricesChart
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure
import level.travel.presentation.util.theme.butterYellow
import level.travel.presentation.util.theme.goldAlias
import level.travel.presentation.util.theme.honeyYellow
import level.travel.presentation.util.theme.paleIvory

/**
 * Expects a non-empty entries list, because indexing and the max-price pass in SwitchableChartRow
 * read entries without a guard.
 */
@Composable
fun TourPriceChartContent(
    state: TourPriceChartState.Content,
    callbacks: TourPriceChartCallbacks,
    modifier: Modifier = Modifier,
    columnWidth: Dp = 20.dp,
    columnHeight: Dp = 72.dp
) {
    val entries = state.entries
    // Remembered per entries list, so the focused index is recomputed only when the list itself
    // changes, not on each scroll.
    val focusedItemIndex = remember(entries) {
        val indexOfCheapest = entries.indexOfFirst { it.startDate == state.endDate }
        // When no entry starts on state.endDate, the failure is logged and the middle entry is
        // used instead, e.g. 9 entries give index 4.
        if (indexOfCheapest == -1) {
            recordException(
                Exception(
                    "TourPriceChartContent: Illegal index: -1, entries=${entries.map { it.startDate }} cheapestDate=${state.endDate}"
                )
            )
            entries.size / 2
        } else {
            indexOfCheapest
        }
    }
    val offerId = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_tour_feed_search,
        colorId = R.color.color_blue,
        size = 16.sp,
        verticalAlign = PlaceholderVerticalAlign.Center
    )
    val map = mapOf(offerId)
    val density = LocalDensity.current
    // Offset in pixels for the first scroll, e.g. a 20.dp column at density 2 gives 20 px.
    val initialScroll = with(density) { (columnWidth / 2).roundToPx() }
    val rowState = state.listState
    // Keyed only on rowState, so loading new entries into the same list state does not scroll back
    // to the focused entry.
    LaunchedEffect(rowState) {
        rowState.scrollToItem(focusedItemIndex, initialScroll)
    }
    // drop(1) skips the value read when collection starts, and the later filters pass only changes
    // from scrolling to idle, so onScroll fires once each time a scroll ends.
    LaunchedEffect(rowState, entries) {
        snapshotFlow { rowState.isScrollInProgress }
            .drop(1)
            .distinctUntilChanged()
            .filterNot { it }
            .collect {
                // The middle index is clamped into the list, e.g. 12 with 10 entries becomes 9;
                // the first argument is always the focused entry fixed above.
                state.middleItemIndex?.let { middleIndex ->
                    callbacks.onScroll(
                        entries[focusedItemIndex],
                        entries[middleIndex.coerceIn(entries.indices)]
                    )
                }
            }
    }
    LaunchedEffect(state) {
        state.scrollRequests.collect {
            // A request is ignored unless the first visible item sits exactly at its start edge.
            if (rowState.firstVisibleItemScrollOffset == 0) {
                // Scrolls back by 90 column widths (column plus 2.dp spacing)
                val offsetHeightPx = with(density) { (columnWidth + 2.dp).toPx() }
                // Each column takes its width plus the 2.dp gap, e.g. (20 + 2).dp at density 2 is
                // 44 px, so the delta is -3960 px.
                rowState.dispatchRawDelta(-offsetHeightPx * 90)
            }
        }
    }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        SwitchableChartRow(
            state = state,
            rowState = rowState,
            columnWidth = columnWidth,
            columnHeight = columnHeight,
            callbacks = callbacks
        )
        state.middleItemIndex?.let { middleIndex ->
            val middleEntry = entries[middleIndex.coerceIn(entries.indices)]
            // An entry with a null price shows an empty string instead of a number.
            Text(
                text = middleEntry.price?.let { FormatFactory.numberFormat.format(it) }.orEmpty(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W600)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = FormatFactory.dMMEE_space.format(middleEntry.startDate.toDate()),
                    style = MaterialTheme.typography.body1.copy(fontSize = 16.sp)
                )
                // The action link is hidden while the middle entry is the one starting on
                // state.startDate.
                if (middleEntry.startDate != state.startDate) {
                    val text = buildAnnotatedString {
                        appendInlineContent(offerId.first, "[icon]")
                        val textId = when (state.searchType) {
                            SearchType.HOTEL -> R.string.tour_feed_hotel_commit_action
                            SearchType.PACKAGE -> R.string.tour_feed_package_commit_action
                        }
                        append(stringResource(id = textId))
                    }
                    // The inline icon is matched by the key in offerId.first, so inlineContent has
                    // to be the map built from that same pair.
                    Text(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .noRippleClickable { callbacks.onClickEntry(middleEntry) },
                        text = text,
                        inlineContent = map,
                        style = MaterialTheme.typography.body1.copy(
                            color = azure,
                            fontSize = 16.sp
                        )
                    )
                }
            }
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun TourOtherPricesChartPreview() {
    LevelTravelTheme { }
}

/**
 * Bars are scaled against maxPrice and stacked above a fixed label area, so every column in the
 * row has the same total height.
 */
@Composable
private fun TourPriceColumn(
    entry: TourPriceChartEntryDto,
    maxPrice: Int,
    isSelected: Boolean,
    isInitial: Boolean,
    totalHeight: Dp,
    modifier: Modifier = Modifier
) {
    val price = entry.price
    // Only the first matching case applies, so a selected or initial entry never gets the hatched
    // or outlined look even when it is synthetic or has no price.
    val backgroundModifier: Modifier = when {
        isSelected -> Modifier
            .border(2.dp, paleIvory)
            .background(butterYellow)

        isInitial -> Modifier
            .background(paleIvory)

        // Synthetic entries get an outline plus diagonal lines drawn behind the box, spaced 5.dp
        // apart along the bottom edge.
        entry.isSynthetic -> {
            val strokeSpacing = with(LocalDensity.current) { 5.dp.toPx() }
            val strokeXY = with(LocalDensity.current) { 2.dp.toPx() }
            Modifier
                .border(2.dp, honeyYellow)
                .drawBehind {
                    // Diagonal hatching rising from the bottom edge
                    var offset = 1f
                    while (offset < size.width - 1) {
                        // Each line rises at 45 degrees and stops at the top or right edge, e.g.
                        // width 40, height 120, spacing 10 px: the line at offset 31 runs 8 px,
                        // from (31,119) to (39,111).
                        val spaceXY = minOf(size.height - 2, size.width - 1 - offset)
                        drawLine(
                            honeyYellow,
                            start = Offset(offset, size.height - 1),
                            end = Offset(offset + spaceXY, size.height - 1 - spaceXY),
                            strokeWidth = strokeXY
                        )
                        offset += strokeSpacing
                    }
                }
        }

        price == null -> Modifier
            .border(2.dp, honeyYellow)

        else -> Modifier
            .background(honeyYellow)
    }
    val calendarIconsHeight = 60.dp
    // Space left below the bar area, e.g. the default 72.dp total minus 60.dp leaves 12.dp.
    val commonPriceHeight = totalHeight - calendarIconsHeight
    // Bars scale linearly up to 60.dp, e.g. price 30000 with maxPrice 60000 gives 30.dp; a null
    // price gets a fixed 8.dp stub.
    val blockHeight = when (price) {
        null -> 8.dp
        else -> calendarIconsHeight * price / maxPrice
    }
    val day = entry.startDate.dayOfMonth
    Column(
        modifier = modifier.height(totalHeight),
        verticalArrangement = Arrangement.Bottom
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(blockHeight)
                .then(backgroundModifier)
        )
        // Under the bar, a selected column shows a thin 2.dp line, day 1 and each day divisible by
        // 5 show a label, and other days keep an empty spacer of the same height.
        when {
            isSelected -> {
                Box(modifier = Modifier
                    .size(2.dp, commonPriceHeight)
                    .align(Alignment.CenterHorizontally)
                    .background(paleIvory)
                )
            }

            day == 1 || day % 5 == 0 -> {
                val title = when {
                    day == 1 -> {
                        // The month name is cut to three characters and its first character is
                        // uppercased.
                        FormatFactory.MMM.format(entry.startDate.toDate())
                            .take(3)
                            .replaceFirstChar { it.titlecase() }
                    }

                    else -> day.toString()
                }
                Box(modifier = Modifier
                    .height(commonPriceHeight)
                    .fillMaxWidth()) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        text = title,
                        style = MaterialTheme.typography.body2.copy(
                            color = goldAlias,
                            fontSize = 10.sp,
                            lineHeight = 0.sp
                        )
                    )
                }
            }

            else -> {
                Spacer(modifier = Modifier.size(2.dp, commonPriceHeight))
            }
        }
    }
}

/**
 * The start skeleton shifts entry positions by one while loading, which the tap scroll corrects
 * for.
 */
@Composable
private fun SwitchableChartRow(
    state: TourPriceChartState.Content,
    rowState: LazyListState,
    columnWidth: Dp,
    columnHeight: Dp,
    callbacks: TourPriceChartCallbacks,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    val entries = state.entries
    // Null prices count as 0, and first() throws on an empty list.
    val maxPrice = run {
        var max = entries.first().price ?: 0
        entries.drop(1).forEach { dto ->
            val entryPrice = dto.price ?: 0
            if (max < entryPrice) {
                max = entryPrice
            }
        }
        max
    }
    // Half the viewport width as side padding lets the first and last entries scroll to the
    // centre; derivedStateOf recomputes it when the viewport size changes.
    val emptyBoxWidth by with(LocalDensity.current) {
        remember {
            derivedStateOf { rowState.layoutInfo.viewportSize.width.toDp() / 2 }
        }
    }
    // Integer division, so an odd pixel width rounds down, e.g. 21 px gives 10.
    val halfColumnWidthPx = with(LocalDensity.current) { columnWidth.roundToPx() } / 2
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(columnHeight)
    ) {
        ScrollableShadedRow(
            totalHeight = columnHeight,
            rowState = rowState,
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            contentPadding = PaddingValues(horizontal = emptyBoxWidth)
        ) {
            if (state.isLoading) {
                item(key = "start_skeleton") { SkeletonTourOtherPricesChart() }
            }
            // Keys come from start dates in epoch milliseconds, and LazyRow needs unique keys, so
            // two entries on the same date are not allowed.
            items(
                count = entries.size,
                key = { i -> entries[i].startDate.toDate().time }
            ) { i ->
                val dto = entries[i]
                TourPriceColumn(
                    entry = dto,
                    maxPrice = maxPrice,
                    isSelected = i == state.middleItemIndex,
                    isInitial = dto.startDate == state.startDate,
                    totalHeight = columnHeight,
                    modifier = Modifier
                        .noRippleClickable {
                            // The item index moves up by one while the start skeleton is shown,
                            // and the half-column offset matches the offset used for the first
                            // scroll.
                            coroutineScope.launch {
                                rowState.animateScrollToItem(
                                    i + if (state.isLoading) 1 else 0,
                                    halfColumnWidthPx
                                )
                            }
                        }
                        .width(columnWidth)
                )
            }
            if (state.isAnimating) {
                item(key = "end_skeleton") { SkeletonTourOtherPricesChart() }
            }
        }
        // A null middle index counts as neither end being reached.
        val isFirstEntryVisible = state.middleItemIndex?.let { it <= 0 } ?: false
        val isLastEntryVisible = state.middleItemIndex?.let { it >= entries.lastIndex } ?: false
        TourPricesManualLoadButtons(
            state,
            callbacks,
            isFirstEntryVisible,
            isLastEntryVisible
        )
    }
    // Runs again each time the middle index changes, not on each scroll frame.
    LaunchedEffect(state.middleItemIndex) {
        state.middleItemIndex?.let { middleIndex ->
            val isAutoLoadPrevAvailable =
                state.matrixAbility == PricesLoadAbility.AUTO_AVAILABLE
            val isAutoLoadNextAvailable =
                state.chartAbility == PricesLoadAbility.AUTO_AVAILABLE
            // Loading the next entries is checked first, so with a single entry, where index 0 is
            // also lastIndex, only onLoadNextEntries is called when both loads are available.
            if (middleIndex >= entries.lastIndex && isAutoLoadNextAvailable) {
                callbacks.onLoadNextEntries(state)
            } else if (middleIndex <= 0 && isAutoLoadPrevAvailable) {
                callbacks.onLoadPreviousEntries(state)
            }
        }
    }
}
