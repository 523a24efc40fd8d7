/*
 * DestinationViewModel.handleEvent handles these. A selection yields a result, Apply only logs
 * analytics, and Back closes the router.
 */
package level.travel.presentation.user_story.reference.modules.destination_city

import level.travel.model.dto.search.AutocompleteDestination
import level.travel.presentation.components.view_model.NavigationAction

sealed class DestinationEvent : NavigationAction {
    class DestinationSelected(val destination: AutocompleteDestination) : DestinationEvent()
    object Apply : DestinationEvent()
    object Back : DestinationEvent()
}
