/*
 * Keeps the destination search screen's state in observable flows: the current SearchState, the
 * query and a loading flag. A request starts with startLoading and ends with onResult or onError.
 * Both of those end calls clear loading first and then publish the new state.
 */
package level.travel.presentation.components.features.search.destination

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.business_logic.extensions.isEmpty
import level.travel.model.dto.search.AutocompleteDto
import level.travel.presentation.components.view_model.NavigationMarker

class DestinationViewModel2(
    query: String,
    initialLoading: Boolean,
    state: SearchState
) : NavigationMarker {

    /**
     * Private flow that onQueryChanged writes to; the public query flow is a separate object from
     * it.
     */
    private val queryInput = MutableStateFlow(query)
    val state = MutableStateFlow(state)
    val query = MutableStateFlow(query)
    val loading = MutableStateFlow(initialLoading)

    fun onQueryChanged(query: String) {
        queryInput.value = query
    }

    fun onResult(autocomplete: AutocompleteDto) {
        loading.value = false
        // A result that isEmpty flags becomes Empty, never Success with nothing in it.
        state.value = if (autocomplete.isEmpty()) {
            SearchState.Empty
        } else {
            SearchState.Success(autocomplete)
        }
    }

    fun onError(error: Exception) {
        loading.value = false
        state.value = SearchState.Error(error)
    }

    fun startLoading() {
        loading.value = true
    }
}
