/*
 * Defines the navigation results the people screen can emit; ConfirmPeople carries the tour
 * request together with the chosen adults and kids.
 */
package level.travel.presentation.user_story.search.modules.peoples

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationState

internal sealed class PeopleEffect : NavigationState {

    class ConfirmPeople(
        val tourRequest: TourRequestPlainObject,
        val adultsAndKids: AdultsAndKidsDto
    ) : PeopleEffect()
}
