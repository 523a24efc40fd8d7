/*
 * Draws a horizontally scrolling strip of month cells. Each cell is coloured by its price segment
 * and shows a label and either a formatted price or a no-data string. ExploreMonths places the
 * LazyRow in a Box and records the row's measured height, so that the two 40dp fade overlays at
 * the start and end edges match it. Both overlays share the row's LazyListState and the item
 * count. MonthItem picks theme colours for the segment, rounds the outer corners of the edge
 * cells, and passes its whole DTO to onClick when tapped.
 */
package level.travel.presentation.components.features.explore.components.months

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dateformat.DateFormats

import level.travel.R
import level.travel.model.dto.explore.ExploreLinkMonthsDto
import level.travel.model.enums.PriceSegment
import level.travel.presentation.components.features.core.list.FadeRow
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Renders every month in state.months in list order, and the tapped DTO is handed to onClick as it
 * is.
 */
@Composable
fun ExploreMonths(
    state: ExploreMonthsState,
    onClick: (ExploreLinkMonthsDto) -> Unit,
    modifier: Modifier = Modifier,
) {
    val months = state.months
    val listState = rememberLazyListState()
    // The height in pixels starts at 0, so on the first frame the overlays have zero height;
    // onSizeChanged then stores the row's real height and a recomposition resizes them.
    var fadeHeight by remember { mutableStateOf(0) }
    Box(
        modifier = modifier.wrapContentHeight(),
    ) {
        LazyRow(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { fadeHeight = it.height },
        ) {
            itemsIndexed(months) { index, dto ->
                val isFirst = index == 0
                // A one-element list makes index 0 both first and last; MonthItem tests isFirst
                // first, so that single cell gets only its start corners rounded.
                val isLast = index == months.size - 1
                MonthItem(
                    item = dto,
                    onClick = onClick,
                    isFirst = isFirst,
                    isLast = isLast,
                )
            }
        }
        // Fade overlays take the measured height of the row
        val fadeOffset = with(LocalDensity.current) { fadeHeight.toDp() }
        // The two overlays differ only in alignment and the reverse flag, so a change to width or
        // height has to be made in both calls.
        FadeRow(
            itemsCount = months.size,
            state = listState,
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(40.dp)
                .height(fadeOffset),
            reverse = false
        )
        FadeRow(
            itemsCount = months.size,
            state = listState,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(40.dp)
                .height(fadeOffset),
            reverse = true
        )
    }
}

@Preview
@Composable
private fun ExploreMonthsPreview() {
    LevelTravelTheme {
        // The sample data covers a priced first cell, a middle cell with a null price that shows
        // the no-data text, and a priced last cell, so all three shapes appear.
        ExploreMonths(
            state = ExploreMonthsState(
                months = listOf(
                    ExploreLinkMonthsDto(
                        provider = "asd",
                        month = 1,
                        year = 2022,
                        segment = PriceSegment.HIGH,
                        price = 2853,
                    ),
                    ExploreLinkMonthsDto(
                        provider = "asd",
                        month = 2,
                        year = 2022,
                        segment = PriceSegment.EMPTY,
                        price = null,
                    ),
                    ExploreLinkMonthsDto(
                        provider = "asd",
                        month = 3,
                        year = 2022,
                        segment = PriceSegment.LOW,
                        price = 2853,
                    ),
                ),
            ),
            onClick = {},
        )
    }
}

/**
 * Draws one cell; isFirst and isLast only choose the corner shape, not the colours or the content.
 */
@Composable
private fun MonthItem(
    item: ExploreLinkMonthsDto,
    onClick: (ExploreLinkMonthsDto) -> Unit,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    // This when is used as a value and has no else branch, so adding a PriceSegment value will not
    // compile until a colour set is mapped here.
    val stateTheme = when (item.segment) {
        PriceSegment.EMPTY -> LevelTravelTheme.colors.explore.monthEmpty
        PriceSegment.DEFAULT -> LevelTravelTheme.colors.explore.monthDefault
        PriceSegment.LOW -> LevelTravelTheme.colors.explore.monthLow
        PriceSegment.MEDIUM -> LevelTravelTheme.colors.explore.monthMedium
        PriceSegment.HIGH -> LevelTravelTheme.colors.explore.monthHigh
    }
    // Middle cells stay square so that neighbouring cells join into one bar whose two ends have
    // 4dp rounded corners.
    val shape = when {
        isFirst -> RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
        isLast -> RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
        else -> RectangleShape
    }
    // The background and click are applied before the padding, so the colour and the tap area both
    // cover the 6dp inset around the texts.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .background(
                color = stateTheme.background,
                shape = shape,
            )
            .noRippleClickable { onClick(item) }
            .padding(
                vertical = 6.dp,
                horizontal = 6.dp,
            ),
    ) {
        Text(
            text = item.text,
            color = stateTheme.title,
            style = LevelTravelTheme.typography.body1,
        )
        // A null price falls through to the no-data string resource, as for the second preview
        // month; a value such as 2853 goes through DateFormats.numberFormat.
        Text(
            text = item.price?.let { DateFormats.numberFormat().format(it) }
                ?: stringResource(id = R.string.tour_feed_chart_no_data_text),
            color = stateTheme.price,
            style = LevelTravelTheme.typography.body1,
        )
    }
}
