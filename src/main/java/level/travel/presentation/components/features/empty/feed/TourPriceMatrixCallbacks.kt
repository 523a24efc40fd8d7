/*
 * Callbacks for the price matrix: an entry click that receives two nullable entries, and the
 * paging pair from EntryLoadListener, typed to TourPriceChartState2.Content.
 */
package level.travel.presentation.components.features.empty.feed

import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartState2

class TourPriceMatrixCallbacks(
    val onClickEntry: (TourPriceMatrixEntryDto?, TourPriceMatrixEntryDto?) -> Unit,
    override val onLoadPreviousEntries: (TourPriceChartState2.Content) -> Unit,
    override val onLoadNextEntries: (TourPriceChartState2.Content) -> Unit,
) : EntryLoadListener<TourPriceChartState2.Content>
