/*
 * Keeps the empty-with-filters screen state in one StateFlow. The state starts as null until
 * updateFilters first builds it. updateFilters replaces the whole value, bundling the filter data,
 * the search type and the reset, disable, load-more and search-type callbacks. updateSearchType
 * swaps only the search type inside the current value. Collectors of filterStateFlow receive each
 * new value.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view_model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject
import level.travel.presentation.components.features.empty.feed.filters.MelroNixEmptyWithFiltersState
import level.travel.presentation.components.features.empty.feed.filters.TorlaVelState

class EmptyFeedFiltersStateHolder {

    /**
     * Null means no state has been built yet.
     */
    private val filterState: MutableStateFlow<MelroNixEmptyWithFiltersState?> = MutableStateFlow(null)
    val filterStateFlow: StateFlow<MelroNixEmptyWithFiltersState?> = filterState

    fun updateSearchType(searchType: SearchType) {
        // Calling copy through ?. on a null value gives null, so before the first updateFilters
        // call the state stays null.
        filterState.value = filterStateFlow.value?.copy(
            searchType = searchType
        )
    }

    fun updateFilters(
        filter: TorlaVelDto,
        filterResponse: GroupedHotelFiltersResponsePlainObject,
        filteredToursState: TorlaVelState,
        searchType: SearchType,
        onClickResetFilters: () -> Unit,
        onClickDisableFilter: () -> Unit,
        onLoadMoreFilteredTours: () -> Unit,
        onChangeSearchType: (SearchType) -> Unit,
    ) {
        // onLoadMoreFilteredTours is stored in the state under the name onRequestLoadMore.
        filterState.value = MelroNixEmptyWithFiltersState(
            filter = filter,
            filterResponse = filterResponse,
            searchType = searchType,
            filteredToursState = filteredToursState,
            onClickResetFilters = onClickResetFilters,
            onClickDisableFilter = onClickDisableFilter,
            onRequestLoadMore = onLoadMoreFilteredTours,
            onChangeSearchType = onChangeSearchType
        )
    }
}
