/*
 * Lists the inputs the destination screen sends to its view model: screen start, back press, and a
 * picked autocomplete destination.
 */
package level.travel.presentation.user_story.search.modules.destination

import level.travel.model.dto.search.AutocompleteDestination
import level.travel.presentation.components.view_model.NavigationAction

sealed class DestinationEvent : NavigationAction {
    object ScreenStarted : DestinationEvent()
    object BackPressed : DestinationEvent()
    class DestinationPicked(val destination: AutocompleteDestination) : DestinationEvent()
}
