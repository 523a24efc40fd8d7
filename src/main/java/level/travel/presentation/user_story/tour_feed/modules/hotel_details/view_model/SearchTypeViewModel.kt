/*
 * Holds the current search type in a state flow that is null until setSearchType first runs;
 * onChangeSearchType must be assigned before use.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.model.enums.SearchType

class SearchTypeViewModel {
    val searchTypeFlow = MutableStateFlow<SearchType?>(null)
    lateinit var onChangeSearchType: (SearchType) -> Unit

    fun setSearchType(searchType: SearchType) {
        searchTypeFlow.value = searchType
    }
}
