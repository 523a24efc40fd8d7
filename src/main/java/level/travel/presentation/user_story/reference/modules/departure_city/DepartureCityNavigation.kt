/*
 * Navigation results of the departure-city screen; ConfirmDeparture hands on the tour request and
 * the chosen departure, exposing only the departure publicly.
 */
package level.travel.presentation.user_story.reference.modules.departure_city

import level.travel.model.dto.DepartureDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

sealed class DepartureCityNavigation : NavigationState {
    class ConfirmDeparture(
        private val tourRequest: TourRequestPlainObject,
        val departure: DepartureDto,
    ) : DepartureCityNavigation()
}
