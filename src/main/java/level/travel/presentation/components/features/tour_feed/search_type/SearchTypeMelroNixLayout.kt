/*
 * Draws the search-type row in a full-size box and, when a price-state holder is passed, lays a
 * small icon over its top-end corner that switches the selected price component. The icon fades in
 * only while the state's visibility flag is true and bothStatesAreAvailable holds. A tap writes
 * the new component back into that shared state and then hands it to the callback. The icon's
 * drawable reads the same state, so it updates after each tap.
 */
package level.travel.presentation.components.features.tour_feed.search_type

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.business_logic.extensions.toggleComponent
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.presentation.components.features.core.animation.FadeAnimatedVisibility
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesState
import level.travel.presentation.components.features.hotel.search_type.SearchTypeRow
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.azure

@Composable
fun SearchTypeMelroNixLayout(
    searchType: SearchType,
    onChangeSearchType: (SearchType) -> Unit,
    otherPricesState: TourOtherPricesState? = null,
    onChangeSelectedPriceComponent: (MelroNixPriceComponent) -> Unit = {}
) {
    // Box stacks its children, so the icon overlaps the row instead of taking space beside it.
    Box(modifier = Modifier.fillMaxSize()) {
        SearchTypeRow(
            type = searchType,
            onChangeSearchType = onChangeSearchType
        )
        // With the default null state only the row is drawn, and onChangeSelectedPriceComponent is
        // never called.
        if (otherPricesState != null) {
            FadeAnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 8.dp),
                visible = otherPricesState.isVisible.value && otherPricesState.bothStatesAreAvailable
            ) {
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClickable {
                            // Switches between chart and matrix, then reports the new component
                            otherPricesState.selectedComponent.value =
                                otherPricesState.selectedComponent.value?.toggleComponent()
                            // Reads the value after the write, so if it was null before the tap it
                            // stays null and no callback fires.
                            otherPricesState.selectedComponent.value?.let(onChangeSelectedPriceComponent)
                        },
                    painter = painterResource(
                        id = when (otherPricesState.selectedComponent.value) {
                            // The icon shows where a tap leads: with CHART selected it shows the
                            // to-matrix drawable, and null falls back to that same drawable.
                            MelroNixPriceComponent.CHART -> R.drawable.ic_tour_feed_prices_to_matrix
                            MelroNixPriceComponent.MATRIX -> R.drawable.ic_tour_feed_prices_to_chart
                            null -> R.drawable.ic_tour_feed_prices_to_matrix
                        }
                    ),
                    contentDescription = null,
                    tint = azure
                )
            }
        }
    }
}
