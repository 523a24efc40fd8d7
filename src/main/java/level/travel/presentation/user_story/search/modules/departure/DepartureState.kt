/*
 * Holds the departure screen's UI state: the tour request read at creation and the list
 * component's view model built from the same saved state.
 */
package level.travel.presentation.user_story.search.modules.departure

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationMarker
import level.travel.presentation.user_story.components.departure.DepartureComponentViewModel

class DepartureState(
    val tourRequest: TourRequestPlainObject,
    val componentViewModel: DepartureComponentViewModel
) : NavigationMarker
