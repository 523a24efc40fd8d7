/*
 * Holds the destination screen's state: the tour request read from saved state and the
 * autocomplete component view model the screen renders.
 */
package level.travel.presentation.user_story.search.modules.destination

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationMarker
import level.travel.presentation.user_story.components.destination.DestinationComponentViewModel

class DestinationState(
    val tourRequest: TourRequestPlainObject,
    val componentViewModel: DestinationComponentViewModel,
) : NavigationMarker
