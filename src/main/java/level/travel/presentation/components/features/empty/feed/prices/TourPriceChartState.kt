package level.travel.presentation.components.features.empty.feed.prices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.MutableSharedFlow
import level.travel.model.dto.TourPriceChartDto
import level.travel.model.enums.PricesLoadAbility
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate

sealed class TourPriceChartState {
    class Content(
        items: TourPriceChartDto,
        val startDate: LocalDate,
        val searchType: SearchType,
        val endDate: LocalDate = startDate
    ) : TourPriceChartState(), TourPriceChartControls {
        var entries by mutableStateOf(items)

        /**
         * Each Content gets a new LazyListState, so replacing the Content resets scrolling to the
         * start.
         */
        val listState = LazyListState()

        val middleItemIndex by derivedStateOf { findMiddleItemIndex() }

        // First item not scrolled out above the viewport, shifted by one while loading
        private fun findMiddleItemIndex(): Int? {
            val shift = if (isLoading) 1 else 0

            // Null when no item is visible. An item ending exactly at the viewport top still
            // counts. Example: first such index 5 while loading gives 4, and index 0 while loading
            // gives -1.
            return listState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.offset + it.size >= 0 }
                ?.let { it.index - shift }
        }

        override var matrixAbility by mutableStateOf(
            PricesLoadAbility.AUTO_AVAILABLE
        )

        override var chartAbility by mutableStateOf(
            PricesLoadAbility.AUTO_AVAILABLE
        )

        override var isLoading by mutableStateOf(false)

        override var isAnimating by mutableStateOf(false)

        /**
         * No replay or buffer: an emit with no collector returns at once and the request is
         * dropped.
         */
        override val scrollRequests = MutableSharedFlow<Unit>()
    }

    object ChartEmpty : TourPriceChartState()

    object ChartError : TourPriceChartState()
}
