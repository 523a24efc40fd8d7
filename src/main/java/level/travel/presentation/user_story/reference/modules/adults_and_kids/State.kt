/*
 * Immutable snapshot of the adults-and-kids screen, defaulting to two adults, no kids and a
 * default tour request. The view state is derived from the counts at construction, so each copy
 * produces its own.
 */
package level.travel.presentation.user_story.reference.modules.adults_and_kids

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.search.people.PeopleViewState
import level.travel.presentation.components.view_model.NavigationMarker

data class State(
    val tourRequest: TourRequestPlainObject = TourRequestFactory.createDefaultTourRequest(),
    val adultsCount: Int = 2,
    val kidsAges: List<Int> = listOf(),
) : NavigationMarker {

    /**
     * Declared in the class body, so copy() does not carry this value over; each copy computes it
     * from its own adultsCount and kidsAges.
     */
    val viewState: PeopleViewState = PeopleViewState(
        adultsCount = adultsCount,
        kidsAges = kidsAges,
    )
}
