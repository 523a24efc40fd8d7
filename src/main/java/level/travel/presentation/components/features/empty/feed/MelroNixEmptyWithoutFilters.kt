/*
 * Shows the no-filters empty state both as a classic Android view and as a composable. The view
 * waits until both state and callback are set, then hands them to the composable. The composable
 * lays out a lazy list of sections, each wired to its slice of state and its callbacks.
 */
package level.travel.presentation.components.features.empty.feed

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.presentation.util.theme.LevelTravelTheme
import androidx.compose.foundation.lazy.LazyColumn
import level.travel.presentation.components.features.empty.feed.alert.MelroNixEmptyContentAlert
import level.travel.presentation.components.features.empty.feed.places.TourSuggestedPlaces
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPrices
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesTitle
import level.travel.presentation.components.features.empty.feed.regions.TourOtherRegions
import level.travel.presentation.components.features.tour_feed.search_type.SearchTypeMelroNixLayout

class MelroNixEmptyWithoutFilters @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

	var state: EmptyFeedState? by mutableStateOf(null)
	/**
	 * Both properties are Compose state, so assigning either recomposes the view; nothing is drawn
	 * while either is null.
	 */
	var callback: MelroNixEmptyCallbacks? by mutableStateOf(null)

	@Composable
	override fun Content() {
		LevelTravelTheme {
			val stateModel = state ?: return@LevelTravelTheme
			val callback = callback ?: return@LevelTravelTheme

			// Resolves to the top-level composable below, because these argument types do not
			// match the view's constructor.
			MelroNixEmptyWithoutFilters(stateModel, callback)
		}
	}
}

@Composable
internal fun MelroNixEmptyWithoutFilters(
    state: EmptyFeedState,
    callback: MelroNixEmptyCallbacks,
) {
    // Fixed item keys let the list keep each section's identity when the optional title item
    // appears or disappears.
    LazyColumn {
        // The title is added only when anyNonErrorState is true; otherwise the list starts at the
        // search type row.
        if (state.otherPrices.anyNonErrorState) {
            item("other_prices_title") {
                TourOtherPricesTitle(
                    searchType = state.searchType,
                )
            }
        }
        item("search_type") {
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
        // Alert, regions and suggested places are always emitted, each given only its own state
        // slice.
        item("alert") {
            MelroNixEmptyContentAlert(
                state = state.alert,
            )
        }
        item("other_regions") {
            TourOtherRegions(
                state = state.otherRegions,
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
