/*
 * Groups the price chart's callbacks: a click on one entry, a scroll that reports two entries, and
 * the inherited requests to load earlier or later entries for the chart content.
 */
package level.travel.presentation.components.features.empty.feed

import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState

class TourPriceChartCallbacks(
    val onClickEntry: (TourPriceChartEntryDto) -> Unit,
    val onScroll: (TourPriceChartEntryDto, TourPriceChartEntryDto) -> Unit,
    override val onLoadPreviousEntries: (TourPriceChartState.Content) -> Unit,
    override val onLoadNextEntries: (TourPriceChartState.Content) -> Unit,
) : EntryLoadListener<TourPriceChartState.Content> {
    /**
     * The invoke operator builds the class under alternate parameter names. It takes the next-load
     * callback before the previous one and reorders them into the constructor's previous-then-next
     * order, so positional calls must follow the invoke order.
     */
    companion object {
        /** The chart callbacks as its preview names them. */
        operator fun invoke(
            onDateClick: (TourPriceChartEntryDto) -> Unit,
            onPriceClick: (TourPriceChartEntryDto, TourPriceChartEntryDto) -> Unit,
            onNextCharter: (TourPriceChartState.Content) -> Unit,
            onPreviousCharter: (TourPriceChartState.Content) -> Unit,
        ) = TourPriceChartCallbacks(onDateClick, onPriceClick, onPreviousCharter, onNextCharter)
    }
}
