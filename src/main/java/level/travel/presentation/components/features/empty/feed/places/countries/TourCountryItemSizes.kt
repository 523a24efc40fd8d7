/*
 * Gives the heights of the recommended-countries block, derived from its current state.
 */
package level.travel.presentation.components.features.empty.feed.places.countries

import androidx.compose.ui.unit.dp

object TourCountryItemSizes {
    val headerHeight = 56.dp
    val itemHeight = 90.dp

    /**
     * Loaded reserves at least two rows: one country gives 56 + 90 × 2 = 236 dp, and three give
     * 326 dp.
     */
    fun getHeight(
        state: RecommendedCountriesState
    ) = when (state) {
        // While loading, room is kept for two placeholder items
        is RecommendedCountriesState.Loading -> headerHeight + (itemHeight * 2)
        is RecommendedCountriesState.Empty -> 0.dp
        is RecommendedCountriesState.Loaded -> headerHeight + (itemHeight *  state.countries.size.coerceAtLeast(2))
    }

}
