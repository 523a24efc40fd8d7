package level.travel.presentation.components.features.empty.feed.prices.matrix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dateformat.DateFormats
import level.travel.business_logic.factory.fake.FakeTourPriceFactory
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2

// Parts of the price matrix, by the names it uses.

/** The shared date formats (an object already). */
internal val DateFormats.instance: DateFormats get() = this

/** A grey cell standing for columns still loading before the first one. */
@Composable
internal fun skeletonItem() = Box(
    modifier = Modifier.width(56.dp).height(120.dp).background(Color(0xFFE6E9EE), RoundedCornerShape(2.dp))
)

/** A grey cell standing for columns still loading after the last one. */
@Composable
internal fun skeletonItemSecond() = skeletonItem()

/** The matrix on fake data (preview). */
@Composable
internal fun contentPreview() = TourPriceMatrixContent(
    state = TourPriceChartState2.Content(FakeTourPriceFactory.createPriceMatrix(), FakeTourPriceFactory.initialDate(), 7, SearchType.PACKAGE),
    hidePrimaryPrice = false,
    callbacks = TourPriceMatrixCallbacks(onClickEntry = { _, _ -> }, onLoadPreviousEntries = {}, onLoadNextEntries = {}),
)
