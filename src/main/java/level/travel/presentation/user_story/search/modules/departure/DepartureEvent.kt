/*
 * Lists the inputs the departure view model handles: the screen opening, a tapped departure
 * carrying its item, and the back and close taps.
 */
package level.travel.presentation.user_story.search.modules.departure

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class DepartureEvent : NavigationAction {
    object ScreenOpened: DepartureEvent()
    class DepartureClicked(val departure: ClientDepartureDto): DepartureEvent()
    object BackClicked : DepartureEvent()
    object CloseClicked : DepartureEvent()
}
