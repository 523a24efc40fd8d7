/*
 * Implements ExploreNavigator by acting on the single host fragment given at construction. Hotel
 * details replace the parent fragment. The filter, alternative-destination and map screens are
 * added as children, so the explore screen stays beneath them. Onboarding is shown as a dialog
 * through the parent fragment manager.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import androidx.fragment.app.Fragment
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExplorePresenterParamsDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.user_story.onboarding.tour_buy.OnboardingTourBuyFragment
import level.travel.presentation.user_story.tour_feed.modules.explore_another.ExploreAnotherFragment
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.replaceParentFragment

class ExploreFragmentNavigator(
    private val hostFragment: Fragment,
): ExploreNavigator {

    /**
     * When the fragment is not attached to an activity, the safe call makes this a no-op.
     */
    override fun goBack() {
        hostFragment.activity?.onBackPressed()
    }

    /**
     * All three optional values are passed through unchanged, null included. Replacing the parent
     * swaps the explore screen out rather than stacking on it.
     */
    override fun navigateToHotelDetails(
        tourRequest: TourRequestPlainObject,
        groupedHotel: GroupedHotelDto?,
        hotelTour: HotelTourDto?,
        filter: TorlaVelDto?,
    ) {
        val fragment = HotelDetailsFragment.newInstance(tourRequest, groupedHotel, hotelTour, filter)
        hostFragment.replaceParentFragment(fragment = fragment)
    }

    /**
     * All four arguments go to the explore-specific factory of the filter screen.
     */
    override fun navigateToFilter(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        filter: TorlaVelPayload,
    ) {
        val fragment = TorlaVelFragment.createExploreFragment(
            exploreRequest = exploreRequest,
            presenterParams = presenterParams,
            tourRequest = tourRequest,
            filter = filter,
        )
        hostFragment.addChildFragment(fragment = fragment)
    }

    /**
     * The given state object is handed to the new fragment as it is.
     */
    override fun navigateToAnother(state: ExploreAnotherState) {
        val fragment = ExploreAnotherFragment.newInstance(
            state = state,
        )
        hostFragment.addChildFragment(fragment = fragment)
    }

    /**
     * The hotel list is passed as given, and an empty list is forwarded unchanged.
     */
    override fun navigateToMap(
        exploreRequest: ExploreTourRequest,
        presenterParams: ExplorePresenterParamsDto,
        tourRequest: TourRequestPlainObject,
        hotels: List<GroupedHotelDto>,
    ) {
        // The map needs a non-null filter, so a request without filters falls back to a default
        // TorlaVelDto.
        val fragment = MelroNixMapFragment.FACTORY.newInstance(
            tourRequest = tourRequest,
            filter = exploreRequest.filters ?: TorlaVelDto(),
            hotels = hotels,
        )
        hostFragment.addChildFragment(fragment = fragment)
    }

    /**
     * Builds every story from the factory and shows them as a dialog in the parent fragment
     * manager under a fixed tag.
     */
    override fun showOnboardingTourBuy() {
        OnboardingTourBuyFragment
            .newInstance(OnboardingTourBuyStoryFactory.createAllStories())
            .show(hostFragment.parentFragmentManager, "ONBOARDING_TOUR_BUY_STORIES")
    }

}
