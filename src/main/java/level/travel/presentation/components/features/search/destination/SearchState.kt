/*
 * Closed set of states the destination search can be in: loading, no results, a failure with its
 * cause, or results.
 */
package level.travel.presentation.components.features.search.destination

import level.travel.model.dto.search.AutocompleteDto

sealed class SearchState {

    object Loading : SearchState()
    object Empty : SearchState()
    class Error(val error: Throwable) : SearchState()
    class Success(val autocomplete: AutocompleteDto) : SearchState()
}
