/*
 * Navigation state for departures; SelectDeparture carries the chosen ClientDepartureDto as its
 * payload.
 */
package level.travel.presentation.user_story.components.departure

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.view_model.NavigationState

sealed class DepartureEvent : NavigationState {
    class SelectDeparture(val departure: ClientDepartureDto) : DepartureEvent()

}
