/*
 * Holds the chosen search type as observable Compose state, starting from the constructor
 * argument, null by default.
 */
package level.travel.presentation.components.features.explore.components.search_type

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import level.travel.model.enums.SearchType

class ExploreSearchTypeState(type: SearchType? = null) {
    val searchType: MutableState<SearchType?> = mutableStateOf(type)
}
