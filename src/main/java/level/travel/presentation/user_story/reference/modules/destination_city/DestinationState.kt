/*
 * The initial screen state carries the tour request together with the same
 * DestinationComponentViewModel instance that DestinationViewModel builds on its SavedStateHandle.
 */
package level.travel.presentation.user_story.reference.modules.destination_city

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationMarker
import level.travel.presentation.user_story.components.destination.DestinationComponentViewModel

class DestinationState(
    private val tourRequest: TourRequestPlainObject,
    val destinationComponentViewModel: DestinationComponentViewModel
) : NavigationMarker
