/*
 * Holds an immutable snapshot of the active filter, its grouped response and the nested tours
 * state, plus the callbacks a view invokes for filter resets, paging and search-type switching.
 */
package level.travel.presentation.components.features.empty.feed.filters

import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

data class MelroNixEmptyWithFiltersState(
    val filter: TorlaVelDto,
    val filterResponse: GroupedHotelFiltersResponsePlainObject,
    val searchType: SearchType,
    val filteredToursState: TorlaVelState,
    val onClickResetFilters: () -> Unit,
    val onClickDisableFilter: () -> Unit,
    val onRequestLoadMore: () -> Unit,
    val onChangeSearchType: (SearchType) -> Unit
)
