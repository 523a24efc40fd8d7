/*
 * UI state for destination search: a DestinationViewModel2 built once from the initial query,
 * loading flag and search state, with defaults of empty text, loading and SearchState.Loading.
 */
package level.travel.presentation.user_story.components.destination

import level.travel.presentation.components.features.search.destination.DestinationViewModel2
import level.travel.presentation.components.features.search.destination.SearchState
import level.travel.presentation.components.view_model.NavigationMarker

class DestinationUiState(
   query: String = "",
   loading: Boolean = true,
   destinationContentState: SearchState = SearchState.Loading
): NavigationMarker {

   val content = DestinationViewModel2(
      query = query,
      initialLoading = loading,
      state = destinationContentState,
   )
}
