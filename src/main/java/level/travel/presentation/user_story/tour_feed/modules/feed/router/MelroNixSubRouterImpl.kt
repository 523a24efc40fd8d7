/*
 * Implements feed sub-navigation on one host fragment. Hotel details, survey and map replace the
 * host's parent fragment through replaceParentFragment, while the filter is added as a child of
 * the host. Back navigation goes through the activity and does nothing when the host has no
 * activity.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.router

import androidx.fragment.app.Fragment
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.survey.SurveyHostFragment
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.tour_feed.modules.filter.view.TorlaVelFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.user_story.tour_feed.modules.map.view.MelroNixMapFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.getTopFragment
import level.travel.presentation.util.extensions.replaceParentFragment

class MelroNixSubRouterImpl(
    private val hostFragment: Fragment,
) : MelroNixSubRouter {

    override fun goBack() = hostFragment.activity?.onBackPressed() ?: Unit

    /**
     * A no-op unless the top child is a TorlaVelFragment, so calling it when the filter is already
     * closed does not pop another screen.
     */
    override fun closeFilter() {
        if (hostFragment.childFragmentManager.getTopFragment() is TorlaVelFragment) goBack()
    }

    override fun navigateToHotelDetails(
        tourRequest: TourRequestPlainObject,
        hotel: GroupedHotelDto?,
        hotelTour: HotelTourDto?,
        filter: TorlaVelDto?
    ) {
        // With the interface defaults, hotel, hotelTour and filter may be null, and they reach
        // HotelDetailsFragment as null.
        hostFragment.replaceParentFragment(
            HotelDetailsFragment.newInstance(
                tourRequest = tourRequest,
                groupedHotel = hotel,
                tour = hotelTour,
                tourFilter = filter,
            )
        )
    }

    override fun openSurvey() {
        hostFragment.replaceParentFragment(SurveyHostFragment.createInstance())
    }

    override fun openMap(tourRequest: TourRequestPlainObject, filter: TorlaVelDto) {
        hostFragment.replaceParentFragment(MelroNixMapFragment.newInstance(tourRequest, filter))
    }

    override fun openFilter(tourRequest: TourRequestPlainObject, filter: TorlaVelPayload) {
        // Added as a child of the host, unlike the other destinations, which is what lets
        // closeFilter find it through getTopFragment.
        val filterFragment = TorlaVelFragment.createMelroNixFragment(tourRequest, filter)
        hostFragment.addChildFragment(fragment = filterFragment)
    }
}
