/*
 * Defines the closed set of actions the search screen can raise as navigation actions. Each
 * selection case carries the tour request as it stood, paired with the one value the user just
 * chose. DismissError carries no data and is the only case sent from SearchComponent.
 */
package level.travel.presentation.user_story.components.search

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.dto.search.CalendarDatesDto
import level.travel.model.dto.search.ClientDepartureDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.view_model.NavigationAction

/**
 * Sealed, so a when over SearchAction can list every case and needs no else branch.
 */
sealed class SearchAction : NavigationAction {
    class DestinationSelected(
        val tourRequest: TourRequestPlainObject,
        val destination: AutocompleteDestination
    ) : SearchAction()

    class DepartureSelected(
        val tourRequest: TourRequestPlainObject,
        val departure: ClientDepartureDto
    ) : SearchAction()

    class DatesSelected(
        val tourRequest: TourRequestPlainObject,
        val dates: CalendarDatesDto
    ) : SearchAction()

    class SearchTypeSelected(
        val tourRequest: TourRequestPlainObject,
        val searchType: SearchType
    ) : SearchAction()

    class AdultsAndKidsSelected(
        val tourRequest: TourRequestPlainObject,
        val adultsAndKids: AdultsAndKidsDto
    ) : SearchAction()

    /**
     * A single shared instance, since it holds no data.
     */
    object DismissError : SearchAction()
}
