/*
 * Holds the state of the places feed: two observable flows, one for nearest tour departures and
 * one for recommended countries, plus the search type fixed at construction.
 */
package level.travel.presentation.components.features.empty.feed.places

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.empty.feed.places.countries.RecommendedCountriesState
import level.travel.presentation.components.features.empty.feed.places.departures.TourNearestDeparturesState

class PlacesFeedState(
    val departuresState: MutableStateFlow<TourNearestDeparturesState>,
    val countriesState: MutableStateFlow<RecommendedCountriesState>,
    val searchType: SearchType
)
