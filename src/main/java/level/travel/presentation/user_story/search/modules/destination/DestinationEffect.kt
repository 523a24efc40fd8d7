/*
 * Defines the single one-shot result the destination view model emits: the current tour request
 * together with the destination the user picked.
 */
package level.travel.presentation.user_story.search.modules.destination

import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

sealed class DestinationEffect : NavigationState {
    class ApplySelection(
        val tourRequest: TourRequestPlainObject,
        val destination: AutocompleteDestination
    ) : DestinationEffect()

}
