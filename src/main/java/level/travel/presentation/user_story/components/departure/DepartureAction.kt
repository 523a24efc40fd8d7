/*
 * Navigation actions for departure selection: Selected carries the chosen ClientDepartureDto,
 * while Empty signals no departure.
 */
package level.travel.presentation.user_story.components.departure

import level.travel.model.dto.search.ClientDepartureDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class DepartureAction : NavigationAction {

    class Selected(val departure: ClientDepartureDto) : DepartureAction()
    object Empty : DepartureAction()

}
