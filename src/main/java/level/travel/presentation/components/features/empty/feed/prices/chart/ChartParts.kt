package level.travel.presentation.components.features.empty.feed.prices.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import level.travel.business_logic.factory.fake.FakeTourPriceFactory
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.prices.ScrollableShadedRow
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState
import level.travel.presentation.components.features.utils.InlineFactory

// Parts of the price chart, by the names it uses.

@Composable
internal fun tourPriceChartContent(
    state: TourPriceChartState.Content,
    callbacks: TourPriceChartCallbacks,
    modifier: Modifier = Modifier,
) = TourPriceChartContent(state = state, callbacks = callbacks, modifier = modifier)

/** The tinted search icon shown inline in the chart's captions. */
@Composable
internal fun InlineFactory.rememberMaterialContentSVG(
    id: Int,
    colorId: Int,
    size: TextUnit,
    placeholderVerticalAlign: PlaceholderVerticalAlign,
) = inlineTintedIcon(drawableId = id, colorId = colorId, size = size, verticalAlign = placeholderVerticalAlign)

/** The chart's scrollable row of price columns, [columnHeight] tall. */
@Composable
internal fun ScrollableShadedRow(
    columnHeight: Dp,
    state: LazyListState,
    verticalAlignment: Alignment.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    rowContent: LazyListScope.() -> Unit,
) = ScrollableShadedRow(
    totalHeight = columnHeight,
    rowState = state,
    verticalAlignment = verticalAlignment,
    horizontalArrangement = horizontalArrangement,
    contentPadding = contentPadding,
    rowContent = rowContent,
)

/** A grey column standing for entries still loading before the first one. */
@Composable
internal fun skeletonPlaceholder() = Box(
    modifier = Modifier
        .width(20.dp)
        .fillMaxHeight(0.6f)
        .background(Color(0xFFE6E9EE), RoundedCornerShape(2.dp))
)

/** A grey column standing for entries still loading after the last one. */
@Composable
internal fun skeletonPlaceholderAlt() = Box(
    modifier = Modifier
        .width(20.dp)
        .fillMaxHeight(0.4f)
        .background(Color(0xFFE6E9EE), RoundedCornerShape(2.dp))
)

internal fun FakeTourPriceFactory.initialDate2() = initialDate()
