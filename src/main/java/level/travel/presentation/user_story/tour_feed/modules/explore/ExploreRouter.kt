package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

/**
 * Where the explore screen leads: the filter screen, the map of the found hotels, hotel details,
 * the "other countries/resorts" list, the "how to buy a tour" stories, and back.
 */
interface ExploreRouter {

    fun openAnotherState(state: ExploreAnotherState)

    /** The filter screen over the explore results. */
    fun openCompactSearchResults(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelPayload,
    )

    fun openTourDetails(
        tourRequest: TourRequestPlainObject,
        hotel: GroupedHotelDto?,
        tour: HotelTourDto?,
        filter: TorlaVelDto?,
    )

    /** The map of the hotels found so far. */
    fun openFilteredResults(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        hotels: List<GroupedHotelDto>,
    )

    /** The "how to buy a tour" stories. */
    fun openHotelList()

    /** Leaves the explore screen. */
    fun clearSearch()

    /** A search for one hotel: its details over the results. */
    fun showExploreResults(tourRequest: TourRequestPlainObject)
}

/**
 * The explore router over the screen's [ExploreNavigator].
 */
class ExplorePresenter(private val navigator: ExploreNavigator) : ExploreRouter {

    override fun openAnotherState(state: ExploreAnotherState) = navigator.navigateToAnother(state)

    override fun openCompactSearchResults(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelPayload,
    ) = navigator.navigateToFilter(exploreRequest, presenterParams, tourRequest, filter)

    override fun openTourDetails(
        tourRequest: TourRequestPlainObject,
        hotel: GroupedHotelDto?,
        tour: HotelTourDto?,
        filter: TorlaVelDto?,
    ) = navigator.navigateToHotelDetails(tourRequest, hotel, tour, filter)

    override fun openFilteredResults(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        hotels: List<GroupedHotelDto>,
    ) = navigator.navigateToMap(exploreRequest, presenterParams, tourRequest, hotels)

    override fun openHotelList() = navigator.showOnboardingTourBuy()

    override fun clearSearch() = navigator.goBack()

    override fun showExploreResults(tourRequest: TourRequestPlainObject) =
        navigator.navigateToHotelDetails(tourRequest)
}
