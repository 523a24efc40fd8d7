package level.travel.presentation.components.features.empty.feed

import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.presentation.components.features.empty.feed.prices.TourPriceMatrixState

/**
 * onClickEntry takes two nullable entries, so handlers must cope with either one, or both, being
 * null.
 */
class TourPriceMatrixCallbacks(
    val onClickEntry: (TourPriceMatrixEntryDto?, TourPriceMatrixEntryDto?) -> Unit,
    override val onLoadPreviousEntries: (TourPriceMatrixState.Content) -> Unit,
    override val onLoadNextEntries: (TourPriceMatrixState.Content) -> Unit,
) : EntryLoadListener<TourPriceMatrixState.Content>
