/*
 * Immutable state of the people screen: tour request, adult count and kid ages, defaulting to a
 * factory request, two adults and no kids.
 */
package level.travel.presentation.user_story.search.modules.peoples

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.search.people.PeopleViewState
import level.travel.presentation.components.view_model.NavigationMarker

internal data class PeopleState(
    val tourRequest: TourRequestPlainObject = TourRequestFactory
        .createDefaultTourRequest(),
    val adultsCount: Int = 2,
    val kidsAges: List<Int> = emptyList(),

    ) : NavigationMarker {

    /**
     * Declared in the body, so it is rebuilt for each copy but left out of the data class equals,
     * hashCode and copy.
     */
    val viewState = PeopleViewState(
        adultsCount = adultsCount,
        kidsAges = kidsAges
    )

    override fun toString(): String =
        "State(tourRequest=$tourRequest, adultsCount=$adultsCount, kidsAges=$kidsAges)"
}
