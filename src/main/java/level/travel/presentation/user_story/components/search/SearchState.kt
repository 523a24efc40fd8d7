/*
 * Search screen states: Loading and Idle singletons, and Failed holding the error to show.
 */
package level.travel.presentation.user_story.components.search

import level.travel.presentation.components.view_model.NavigationMarker

sealed class SearchState : NavigationMarker {
    object Loading : SearchState()
    object Idle : SearchState()
    class Failed(val error: Throwable) : SearchState()
}
