/*
 * Shows a titled, horizontally scrolling row of recommended countries and nearest departures, or
 * nothing at all. It reads two observable states from PlacesFeedState, and their emptiness decides
 * whether the section appears, which title it gets and which items go in the row. The row height
 * is the larger of the two item heights, and the click callbacks pass straight through to the
 * child carousels.
 */
package level.travel.presentation.components.features.empty.feed.places

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.RecommendedCountryDto
import level.travel.model.dto.NearDepartureDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.empty.feed.places.countries.TourCountryItemSizes
import level.travel.presentation.components.features.empty.feed.places.countries.TourRecommendedCountries
import level.travel.presentation.components.features.empty.feed.places.departures.TourNearestDepartures
import level.travel.presentation.components.features.empty.feed.places.departures.TourNearestDeparturesHeights
import level.travel.presentation.components.features.empty.feed.prices.ScrollableShadedRow

@Composable
fun TourSuggestedPlaces(
    state: PlacesFeedState,
    onClickDeparture: (NearDepartureDto) -> Unit,
    onClickCountry: (RecommendedCountryDto) -> Unit
) {
    // collectAsState subscribes to each state, so a change in either list recomposes this function
    // and re-evaluates every emptiness check below.
    val departuresState = state.departuresState.collectAsState()
    val countriesState = state.countriesState.collectAsState()
    val departuresEmpty = departuresState.value.isEmpty
    val countriesEmpty = countriesState.value.isEmpty()

    // When both lists are empty, the whole section, title included, is left out.
    if (!departuresEmpty || !countriesEmpty) {
        // Branches are checked top down, so a HOTEL search always gets the hotel-countries title,
        // whichever lists have data. For example, a non-hotel search with empty departures and
        // some countries skips the first three branches and reaches else, which is the countries
        // title.
        val titleRes = when {
            state.searchType == SearchType.HOTEL -> R.string.tour_feed_empty_hotel_countries_text
            !departuresEmpty && !countriesEmpty -> R.string.tour_feed_empty_tour_suggested_places_text
            !departuresEmpty -> R.string.tour_feed_empty_tour_departures_text
            countriesEmpty -> return
            else -> R.string.tour_feed_empty_tour_countries_text

        }

        // The row is as tall as the taller of the two carousels
        val itemHeight = maxOf(
            TourNearestDeparturesHeights.stateHeight(departuresState.value),
            TourCountryItemSizes.getHeight(countriesState.value),
        )

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.padding(start = 8.dp),
                style = MaterialTheme.typography.subtitle1
            )
            // The same computed height is passed to the row as totalHeight and also fixed on its
            // modifier, so the content and the row frame match.
            ScrollableShadedRow(
                totalHeight = itemHeight,
                modifier = Modifier.padding(vertical = 16.dp)
                    .height(itemHeight),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(horizontal = 8.dp)
            ) {
                // Countries come first in the row and departures second, and each item is added
                // only when its list has data.
                if (!countriesEmpty) {
                    item {
                        TourRecommendedCountries(
                            state = countriesState.value,
                            onClickCountry = onClickCountry,
                            searchType = state.searchType
                        )
                    }
                }
                if (!departuresEmpty) {
                    item {
                        // fillMaxHeight stretches the departures carousel to the shared row
                        // height, which may come from the taller country items.
                        TourNearestDepartures(
                            modifier = Modifier.fillMaxHeight(),
                            state = departuresState.value,
                            onClickDeparture = onClickDeparture
                        )
                    }
                }
            }
        }
    }
}
