/*
 * State handed to the departure-city screen: the tour request, kept private, and the shared
 * departure list component the view binds to.
 */
package level.travel.presentation.user_story.reference.modules.departure_city

import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationMarker
import level.travel.presentation.user_story.components.departure.DepartureComponentViewModel

class DepartureCityViewState(
    private val tourRequest: TourRequestPlainObject,
    val departureComponentViewModel: DepartureComponentViewModel,
) : NavigationMarker
