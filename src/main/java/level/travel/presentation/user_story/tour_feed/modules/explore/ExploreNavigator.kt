/*
 * Declares the navigation actions that the explore presenter can request. Each method names a
 * destination and the data that destination needs.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

interface ExploreNavigator {

    fun goBack()

    /**
     * The defaults let callers pass only what they have, for example just a grouped hotel. These
     * defaults apply when calling through this interface.
     */
    fun navigateToHotelDetails(
        tourRequest: TourRequestPlainObject,
        groupedHotel: GroupedHotelDto? = null,
        hotelTour: HotelTourDto? = null,
        filter: TorlaVelDto? = null,
    )

    /**
     * The filter payload carries the current filters and hotel count to the filter screen.
     */
    fun navigateToFilter(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelPayload,
    )

    fun navigateToAnother(state: ExploreAnotherState)

    /**
     * Takes the hotels to plot on the map, together with the request they came from.
     */
    fun navigateToMap(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        hotels: List<GroupedHotelDto>,
    )

    /**
     * Takes no arguments; the implementation decides which onboarding stories to show.
     */
    fun showOnboardingTourBuy()

}
