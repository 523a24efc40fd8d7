/*
 * Holds the other-prices state and a search type kept in Compose mutableStateOf, so composables
 * that read it recompose when it changes. The search type starts as PACKAGE. Both change handlers
 * are lateinit and must be set before anything calls them.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesState

class TourOtherPricesViewModel(
    val otherPricesState: TourOtherPricesState,
) {
    var searchType: SearchType by mutableStateOf(SearchType.PACKAGE)

    lateinit var onChangeSearchType: (SearchType) -> Unit
    lateinit var onChangeSelectedPriceComponent: (MelroNixPriceComponent) -> Unit
}
