/*
 * Draws a sideways-scrolling price matrix in which each column is one start date and each cell in
 * it is a night count with a price, shaded by price coefficient. TourPriceMatrixContent opens the
 * row at the column whose start date matches state.date and hands each column to
 * PriceMatrixColumn, which draws a date header and one TourPriceMatrixCell per entry. Two
 * visibility flags derived from the shared list state drive the manual load buttons. When loading
 * is AUTO_AVAILABLE, the same flags also ask the callbacks for earlier or later entries. A tap
 * reports the primary entry together with the tapped one.
 */
package level.travel.presentation.components.features.empty.feed.prices.matrix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import cornershape.dpCornersShape

import dateformat.DateFormats

import level.travel.R
import level.travel.business_logic.factory.fake.FakeTourPriceFactory
import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.model.enums.PricesLoadAbility
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.list.isAtEnd
import level.travel.presentation.components.features.core.list.isAtStart
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.components.features.empty.feed.prices.ScrollableShadedRow
import level.travel.presentation.components.features.empty.feed.prices.TourPricesManualLoadButtons
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2
import level.travel.presentation.components.features.skeleton.SkeletonTourOtherPricesMatrix
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.deepTeal
import level.travel.presentation.util.theme.peachOrange

import kotlinx.collections.immutable.ImmutableList as b

/**
 * The default totalHeight is the 24dp header plus five 40dp cells plus five 1dp top paddings,
 * which comes to 229dp.
 */
@Composable
internal fun TourPriceMatrixContent(
    state: TourPriceChartState2.Content,
    hidePrimaryPrice: Boolean,
    callbacks: TourPriceMatrixCallbacks,
    modifier: Modifier = Modifier,
    cellWidth: Dp = 72.dp,
    totalHeight: Dp = (24 + 40 * 5 + 5).dp,
) {
    val density = LocalDensity.current
    val entries = state.priceMatrix
    // This is half a cell in pixels. At 72dp and density 2 it is 72px, and it is used as the
    // initial offset into the primary column.
    val scrollOffset = with(density) { (cellWidth / 2).roundToPx() }
    // Keyed on entries, so it is recomputed when the matrix changes. With no matching date it
    // falls back to the middle column: 10 columns give index 5, and an empty list gives 0.
    val primaryItemIndex = remember(entries) {
        val index = entries.indexOfFirst { entities -> entities.first().startDate == state.date }
        if (index >= 0) index else entries.size / 2
    }
    // rememberLazyListState uses its initial index and offset only when the state is first
    // created. A later change to primaryItemIndex does not move the row.
    val rowState = rememberLazyListState(primaryItemIndex, scrollOffset)
    // Half the screen width is padded on each side so that the first and last columns can scroll
    // to the middle of the screen.
    val sideSpace = LocalConfiguration.current.screenWidthDp.dp / 2
    // The non-empty check keeps both flags false until the first layout. derivedStateOf makes
    // readers recompose only when the Boolean itself flips.
    val isFirstItemVisible by remember {
        derivedStateOf { rowState.layoutInfo.visibleItemsInfo.isNotEmpty() && rowState.isAtStart() }
    }
    val isLastItemVisible by remember {
        derivedStateOf { rowState.layoutInfo.visibleItemsInfo.isNotEmpty() && rowState.isAtEnd() }
    }
    // Keyed on state, so a new Content object cancels the old collection and starts collecting its
    // own scrollRequests.
    LaunchedEffect(state) {
        state.scrollRequests.collect {
            // While the first column is visible, shift the row back by nine cells
            if (rowState.firstVisibleItemIndex == 0) {
                // The extra 1dp is the spacedBy gap, so each step is one column plus its gap. At
                // 72dp this gives 9 × 73 = 657dp, converted to pixels.
                val offset = with(density) {
                    val scrollOffset = cellWidth + 1.dp
                    (scrollOffset * 9).toPx()
                }
                rowState.dispatchRawDelta(-offset)
            }
        }
    }
    Box(modifier.fillMaxWidth()) {
        ScrollableShadedRow(
            totalHeight = totalHeight,
            rowState = rowState,
            contentPadding = PaddingValues(horizontal = sideSpace),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // The string key cannot clash with the Long date keys of the columns.
            if (state.isLoading) item(key = "start_skeleton") { SkeletonTourOtherPricesMatrix() }
            items(
                count = entries.size,
                key = { entries[it].first().startDate.toDate().time },
                contentType = { null },
            ) { index ->
                PriceMatrixColumn(
                    entries = entries[index],
                    isPrimary = entries[index].first().startDate == state.date,
                    searchType = state.type,
                    primaryNights = state.nights,
                    hidePrimaryPrice = hidePrimaryPrice,
                    onClickEntry = { dto ->
                        val primaryDto = entries[primaryItemIndex].firstOrNull { entity ->
                            entity.duration == state.nights
                        }
                        if (primaryDto != null) callbacks.onClickEntry(primaryDto, dto)
                    },
                    modifier = Modifier.width(cellWidth)
                )
            }
            // The trailing skeleton is shown only while isAnimating is set.
            if (state.isAnimating) item(key = "end_skeleton") { SkeletonTourOtherPricesMatrix() }
        }
        TourPricesManualLoadButtons(
            state = state,
            callbacks = callbacks,
            isPrevVisible = isFirstItemVisible,
            isNextVisible = isLastItemVisible,
        )
    }
    // Each effect also reruns when entries change. If the first column is still visible after a
    // load, another load is requested.
    LaunchedEffect(isFirstItemVisible, entries) {
        if (state.matrixAbility == PricesLoadAbility.AUTO_AVAILABLE && isFirstItemVisible) {
            callbacks.onLoadPreviousEntries(state)
        }
    }
    LaunchedEffect(isLastItemVisible, entries) {
        if (state.chartAbility == PricesLoadAbility.AUTO_AVAILABLE && isLastItemVisible) {
            callbacks.onLoadNextEntries(state)
        }
    }
}

/**
 * Uses fake matrix data, 7 nights, PACKAGE search and callbacks that do nothing.
 */
@Preview
@Composable
fun TourOtherPricesMatrixPreview() = LevelTravelTheme {
    TourPriceMatrixContent(
        state = TourPriceChartState2.Content(FakeTourPriceFactory.createPriceMatrix(), FakeTourPriceFactory.initialDate(), 7, SearchType.PACKAGE),
        hidePrimaryPrice = false,
        callbacks = TourPriceMatrixCallbacks(onClickEntry = { _, _ -> }, onLoadPreviousEntries = {}, onLoadNextEntries = {}),
    )
}

/**
 * Only the cell whose duration equals primaryNights in the primary column gets the highlight. The
 * other cells of that column keep their coefficient colours.
 */
@Composable
private fun PriceMatrixColumn(
    entries: b<TourPriceMatrixEntryDto>,
    isPrimary: Boolean,
    searchType: SearchType,
    primaryNights: Int,
    hidePrimaryPrice: Boolean,
    onClickEntry: (TourPriceMatrixEntryDto) -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The header uses the first entry's start date for the whole column, so a column must not be
    // empty.
    val dateText = DateFormats.defaultDateFormat().format(entries.first().startDate.toDate())
    // Заголовок
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .clip(dpCornersShape(4f, 4f))
            .background(if (isPrimary) peachOrange else Color.Unspecified),
        contentAlignment = Alignment.Center,
    ) {
        // The primary header is bold and uses the primary text colour. Other headers are normal
        // weight and use the light gray colour.
        Text(
            text = dateText,
            style = MaterialTheme.typography.body1.copy(
                color = getTextColor(isPrimary),
                fontWeight = if (isPrimary) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
    // Значения
    entries.forEach { dto ->
        TourPriceMatrixCell(
            dto = dto,
            isPrimary = isPrimary && dto.duration == primaryNights,
            searchType = searchType,
            hidePrimaryPrice = hidePrimaryPrice,
            modifier = Modifier.clickable { onClickEntry(dto) }
        )
    }
}

/**
 * The padding comes after the click modifier passed in, so the 1dp gap is clickable. It comes
 * before the background, so the gap stays unfilled.
 */
@Composable
private fun TourPriceMatrixCell(
    dto: TourPriceMatrixEntryDto,
    isPrimary: Boolean,
    searchType: SearchType,
    hidePrimaryPrice: Boolean,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .padding(top = 1.dp)
        .fillMaxWidth()
        .height(40.dp)
        .background(
            color = when {
                // Branch order sets precedence: primary first, then empty, then coefficient bands
                // of ≤3, (3,10] and (10,15], with anything above 15 transparent. For example, a
                // coefficient of 12 falls into the third band.
                isPrimary -> peachOrange
                dto.isEmpty -> Color.Unspecified
                dto.priceCoefficient <= 3 -> Color(0xFFCAECD0)
                dto.priceCoefficient > 3 && dto.priceCoefficient <= 10 -> Color(0xFFDCF0C8)
                dto.priceCoefficient > 10 && dto.priceCoefficient <= 15 -> Color(0xFFF4F9DF)
                else -> Color.Transparent
            },
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Shows the duration followed by the nights suffix, for example 7 and the suffix. Empty cells
    // use deepTeal.
    Text(
        text = "${dto.duration}${stringResource(id = R.string.common_nights_char_text)}",
        style = MaterialTheme.typography.body1.copy(
            color = if (dto.isEmpty) deepTeal else getTextColor(isPrimary),
            fontWeight = if (isPrimary) FontWeight.Bold else FontWeight.Normal
        ),
    )
    // Empty wins over primary, so an empty primary cell still shows the no-data text.
    Text(
        text = when {
            dto.isEmpty -> stringResource(id = R.string.tour_feed_empty_no_data_text)
            // This `when` is used as a value without an else branch, so it must cover every
            // SearchType. A new enum value will not compile until it gets a branch here.
            isPrimary && hidePrimaryPrice -> when (searchType) {
                SearchType.PACKAGE -> stringResource(id = R.string.tour_feed_empty_no_tours_text)
                SearchType.HOTEL -> stringResource(id = R.string.tour_feed_empty_no_hotels_text)
            }

            else -> DateFormats.numberFormat().format(dto.price)
        },
        style = MaterialTheme.typography.body1.copy(
            fontWeight = if (isPrimary) FontWeight.Bold else FontWeight.Normal
        ),
    )
}

/**
 * This is composable because colorResource reads resources from the current composition.
 */
@Composable
private fun getTextColor(isPrimary: Boolean): Color =
    colorResource(id = if (isPrimary) R.color.color_text_primary else R.color.color_gray_light)
