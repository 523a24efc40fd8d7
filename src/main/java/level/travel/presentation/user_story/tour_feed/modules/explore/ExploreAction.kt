/*
 * Lists the actions the Explore screen can dispatch, as a sealed hierarchy of NavigationAction.
 * Actions with no data are singleton objects. Actions with data are classes holding their values,
 * such as a chosen search type, a filter result, a list position, a hotel with its tour, a section
 * type with its link, a compact search view model, or a sort type.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import events.FilterEvent
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.view_model.NavigationAction
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel

/**
 * Because the class is sealed, an exhaustive when over ExploreAction has to handle every subtype
 * listed here, and it must be updated whenever one is added.
 */
sealed class ExploreAction : NavigationAction {
    /**
     * Object actions are singletons, so they carry no data and are matched by identity.
     */
    object Reset : ExploreAction()

    class SearchTypeSelected(val searchType: SearchType) : ExploreAction()

    object Refresh : ExploreAction()

    object Retry : ExploreAction()

    object Dismiss : ExploreAction()

    object Close : ExploreAction()

    /**
     * Wraps the FilterEvent it receives as it is, without converting it.
     */
    class ResultReceived(val result: FilterEvent) : ExploreAction()

    object Load : ExploreAction()

    object Clear2 : ExploreAction()

    class PositionSelected(val position: Int) : ExploreAction()

    object Scroll : ExploreAction()

    class HotelAdjacentTourSelected(
        val hotel: GroupedHotelDto,
        val tour: HotelAdjacentTourDto,
    ) : ExploreAction()

    class AnotherStateShown(val anotherState: ExploreAnotherState) : ExploreAction()

    class SectionOpened(
        val type: ExploreSectionType,
        val link: String,
    ) : ExploreAction()

    object Expand : ExploreAction()

    /**
     * Unlike HotelAdjacentTourSelected, tour is nullable here, so this action can name a hotel
     * without a specific tour.
     */
    class HotelTourSelected(
        val hotel: GroupedHotelDto,
        val tour: HotelTourDto?,
    ) : ExploreAction()

    object Pause : ExploreAction()

    object Resume : ExploreAction()

    object Save : ExploreAction()

    object Restore : ExploreAction()

    /**
     * Holds the same view model type that setupCompactSearch reads its tour request subject from.
     */
    class CompactSearchOpened(val compactSearchLiveViewModel: SearchSubjectsViewModel) : ExploreAction()

    object Submit : ExploreAction()

    class SortChanged(val sortBy: MelroNixSortType) : ExploreAction()

}
