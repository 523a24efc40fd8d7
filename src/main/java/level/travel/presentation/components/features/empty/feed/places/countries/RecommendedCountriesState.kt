/*
 * Holds the states of the recommended-countries feed block and is used as a navigation marker;
 * isEmpty treats Loading as not empty and treats a Loaded state with no countries as empty.
 */
package level.travel.presentation.components.features.empty.feed.places.countries

import level.travel.model.RecommendedCountryDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class RecommendedCountriesState : NavigationMarker {
    object Loading: RecommendedCountriesState()
    object Empty: RecommendedCountriesState()

    fun isEmpty() = when(this) {
        is Loading -> false
        is Empty -> true
        is Loaded -> countries.isEmpty()
    }

    /**
     * Carries the search parameters that every tile shares, alongside the countries.
     */
    class Loaded(
        val departureCity: String,
        val nights: Int,
        val flexElroLia: Int?,
        val flexNights: Int?,
        val countries: List<RecommendedCountryDto>
    ): RecommendedCountriesState()


}
