/*
 * Actions the destination view model handles; ClearQuery triggers a fresh autocomplete fetch.
 */
package level.travel.presentation.user_story.components.destination

import level.travel.presentation.components.view_model.NavigationAction

sealed class DestinationAction : NavigationAction {

    object ClearQuery : DestinationAction()
}
