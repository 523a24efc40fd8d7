/*
 * Shows the recommended-countries block for the current load state. A Crossfade animates between a
 * skeleton while loading and the country list once loaded. The empty state draws nothing.
 */
package level.travel.presentation.components.features.empty.feed.places.countries

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import level.travel.model.RecommendedCountryDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.skeleton.SkeletonRecommendedCountries

@Composable
fun TourRecommendedCountries(
    state: RecommendedCountriesState,
    searchType: SearchType,
    onClickCountry: (RecommendedCountryDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // Crossfade starts a fade whenever the passed state differs from the previous one. Each branch
    // must read from targetState, not state, so the outgoing frame keeps drawing its own content
    // during the transition.
    Crossfade(
        targetState = state
    ) { targetState ->
        when (targetState) {
            is RecommendedCountriesState.Loading -> {
                // The skeleton gets no modifier, so the caller's modifier has no effect while
                // loading.
                SkeletonRecommendedCountries()
            }

            is RecommendedCountriesState.Loaded -> {
                // Only the loaded branch forwards the caller's modifier. The search type comes
                // from the parameter rather than from the state object.
                TourRecommendedCountriesContent(
                    countries = targetState.countries,
                    departureCity = targetState.departureCity,
                    nights = targetState.nights,
                    flexElroLia = targetState.flexElroLia,
                    flexNights = targetState.flexNights,
                    searchType = searchType,
                    onClickCountry = onClickCountry,
                    modifier = modifier
                )
            }

            is RecommendedCountriesState.Empty -> {

            }


            else -> {}
        }
    }
}
