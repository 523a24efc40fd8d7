/*
 * Navigation state for the search screen, whose single case asks for clearing.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view_model

import level.travel.presentation.components.view_model.NavigationState

/**
 * User events.
 *
 */
sealed class SearchEvent : NavigationState {

    object Clear : SearchEvent()

}
