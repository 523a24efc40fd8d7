/*
 * Paging contract with two callbacks that ask to load earlier or later entries for a given chart
 * state.
 */
package level.travel.presentation.components.features.empty.feed

import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartControls

interface EntryLoadListener<in T : TourPriceChartControls> {
    val onLoadPreviousEntries: (T) -> Unit
    val onLoadNextEntries: (T) -> Unit
}
