package level.travel.presentation.components.features.empty.feed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import level.travel.presentation.components.features.empty.feed.alert.MelroNixEmptyContentAlert
import level.travel.presentation.components.features.empty.feed.places.TourSuggestedPlaces
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPrices
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesTitle
import level.travel.presentation.components.features.empty.feed.regions.TourOtherRegions
import level.travel.presentation.components.features.tour_feed.search_type.SearchTypeMelroNixLayout

@Composable
internal fun MelroNixEmptyWithoutFilters(
    state: EmptyFeedState,
    callback: MelroNixEmptyCallbacks,
) {
    LazyColumn {
        // The title row is added only when some price block has state. The rows below are always
        // added and receive their state as it is.
        if (state.otherPrices.hasAnyBlockState) {
            // Fixed string keys let LazyColumn keep each row's identity when the title row appears
            // or disappears. Keys must stay unique in this list, or Compose throws.
            item("other_prices_title") {
                TourOtherPricesTitle(
                    searchType = state.searchType,
                )
            }
        }
        item("search_type") {
            // Receives the same otherPrices state that TourOtherPrices renders below it.
            SearchTypeMelroNixLayout(
                searchType = state.searchType,
                onChangeSearchType = callback.onChangeSearchType,
                otherPricesState = state.otherPrices,
                onChangeSelectedPriceComponent = callback.onChangeSelectedPriceComponent,
            )
        }
        item("other_prices") {
            TourOtherPrices(
                state = state.otherPrices,
                matrixCallbacks = callback.priceMatrixCallbacks,
                chartCallbacks = callback.priceChartCallbacks,
            )
        }
        item("alert") {
            MelroNixEmptyContentAlert(
                alert = state.alert,
            )
        }
        item("other_regions") {
            TourOtherRegions(
                otherRegionItems = state.otherRegions,
                onSelectRegion = callback.onSelectRegion,
                onClickShowAllTours = callback.onClickShowAllTours,
            )
        }
        item("suggested_places") {
            TourSuggestedPlaces(
                state = state.suggestedPlaces,
                onClickDeparture = callback.onClickDeparture,
                onClickCountry = callback.onClickCountry,
            )
        }
    }
}
