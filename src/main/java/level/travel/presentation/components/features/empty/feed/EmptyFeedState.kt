/*
 * Bundles the sub-states that the empty search results view shows together: the no-tours alert,
 * other prices, other regions and suggested places, alongside the search type.
 */
package level.travel.presentation.components.features.empty.feed

import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.empty.feed.alert.NoToursAlertState
import level.travel.presentation.components.features.empty.feed.places.PlacesFeedState
import level.travel.presentation.components.features.empty.feed.prices.TourOtherPricesState
import level.travel.presentation.components.features.empty.feed.regions.TourOtherRegionsState

/**
 * A plain class, so instances compare by identity, and every field is read-only.
 */
class EmptyFeedState(
    val searchType: SearchType,
    val alert: NoToursAlertState,
    val otherPrices: TourOtherPricesState,
    val otherRegions: TourOtherRegionsState,
    val suggestedPlaces: PlacesFeedState,
)
