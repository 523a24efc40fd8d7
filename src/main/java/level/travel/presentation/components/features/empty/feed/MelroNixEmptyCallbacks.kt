/*
 * Bundles every handler the empty-feed screen needs into one immutable holder: two nested callback
 * groups for the price matrix and price chart, plus lambdas for region, departure, country,
 * search-type and price-component actions.
 */
package level.travel.presentation.components.features.empty.feed

import level.travel.model.RecommendedCountryDto
import level.travel.model.dto.NearDepartureDto
import level.travel.model.dto.TourRegionDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixPriceComponent

class MelroNixEmptyCallbacks(
    val priceMatrixCallbacks: TourPriceMatrixCallbacks,
    val priceChartCallbacks: TourPriceChartCallbacks,
    val onSelectRegion: (TourRegionDto) -> Unit,
    val onClickShowAllTours: (TourRegionDto) -> Unit,
    val onClickDeparture: (NearDepartureDto) -> Unit,
    val onClickCountry: (RecommendedCountryDto) -> Unit,
    val onChangeSearchType: (SearchType) -> Unit,
    val onChangeSelectedPriceComponent: (MelroNixPriceComponent) -> Unit,
)
