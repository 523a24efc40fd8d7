/*
 * Renders a block of tours from other regions of a country. It waits for a loaded, non-empty
 * region list, then shows a title and a region selector, and below them either skeleton rows or
 * the tours for the selected region. Regions and tours come from two separate StateFlows in
 * TourOtherRegionsState. The selected region is kept locally and is also passed to the caller
 * through onSelectRegion.
 */
package level.travel.presentation.components.features.empty.feed.regions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.dto.TourRegionDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.skeleton.items.SkeletonMelroNixList

@Composable
fun TourOtherRegions(
    state: TourOtherRegionsState,
    onSelectRegion: (TourRegionDto) -> Unit,
    onClickShowAllTours: (TourRegionDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // Получаем регионы из StateFlow и ждем их загрузки
    val regionsState by state.state.collectAsState()
    // While regions are idle the composable returns early and draws nothing, not even the title.
    val regions = when (val currentRegionsState = regionsState) {
        is RegionsState.RegionsLoaded -> currentRegionsState.regions
        else -> return
    }

    // Если регионов нет, не показываем весь блок
    if (regions.isEmpty()) {
        // This return also protects regions.first() below, which would throw
        // NoSuchElementException on an empty list.
        return
    }

    // Стейт выбранного региона
    var selectedRegion by remember(regions) { mutableStateOf(regions.first()) }

    // selectedRegion is remembered with regions as its key, so a new region list resets the
    // selection to its first element. Otherwise the selection survives recomposition.
    Column(modifier = modifier.fillMaxWidth()) {

        // Заголовок
        Text(
            text = stringResource(
                when(state.searchType) {
                    // The when is used as an expression, so it must cover every SearchType, which
                    // makes PACKAGE and HOTEL its only values. Either string is formatted with
                    // countryNameForm2.
                    SearchType.PACKAGE -> R.string.tour_feed_empty_other_regions_tours_text
                    SearchType.HOTEL -> R.string.tour_feed_empty_other_regions_hotels_text
                },
                state.countryNameForm2
            ),
            modifier = Modifier
                .padding(start = 8.dp, top = 24.dp),
            style = MaterialTheme.typography.body1,
        )

        // Хедер с регионами
        TourOtherRegionsHeader(
            regions = regions,
            selectedRegion = selectedRegion,
            onSelect = {
                selectedRegion = it
                onSelectRegion(it)
            },
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .padding(start = 8.dp)
        )

        // Собираем туры в Compose-режиме
        val toursState = state.toursState.collectAsState().value

        // Tours come from a flow that is separate from regions, so the title and selector stay on
        // screen while tours reload.
        when(toursState) {
            is ToursState.ToursLoading -> {
                // Three skeleton rows are shown while tours load.
                SkeletonMelroNixList(
                    count = 3,
                )
            }
            is ToursState.ToursLoaded -> {
                // The show-all callback reads selectedRegion at click time, so it reports the
                // region chosen at that moment.
                TourOtherRegionsContent(
                    tours = toursState.tours,
                    flightDate = state.flightDate,
                    tourDuration = state.tourDuration,
                    countryName = state.countryName,
                    selectedRegion = selectedRegion,
                    wishListUpdates = state.wishListChanges,
                    searchType = state.searchType,
                    onClickShowAllTours = {
                        onClickShowAllTours(selectedRegion)
                    }
                )
            }
            else -> {}
        }
    }
}
