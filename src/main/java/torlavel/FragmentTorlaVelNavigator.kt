/*
 * Carries out filter navigation for a host fragment: closing pops the parent back stack, and
 * opening hotel search adds a child screen built for the given action. It keeps only the fragment
 * reference and reads the fragment's state at call time.
 */
package torlavel

import androidx.fragment.app.Fragment
import level.travel.model.dto.TorlaVelDto
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterExplore
import level.travel.presentation.user_story.tour_feed.modules.filter.FilterMelroNix
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.hideKeyboard

class FragmentTorlaVelNavigator(
    private val fragment: Fragment
) : TorlaVelNavigator {

    override fun closeFilter() {
        // Once state is saved, popping the back stack would throw, so the close is dropped rather
        // than deferred.
        if (fragment.isStateSaved) return
        // Keyboard hiding is skipped when the fragment has no activity.
        fragment.activity?.hideKeyboard()
        fragment.parentFragmentManager.popBackStack()
    }

    override fun openSearchHotels(action: TorlaVelAction, filter: TorlaVelDto) {
        // Only FilterMelroNix and FilterExplore open a screen; any other action is ignored without
        // navigating.
        val screen = when (action) {
            is FilterMelroNix -> SearchHotelFragment.factory.createForMelroNix(tourRequest = action.tourRequest, filter = filter)
            is FilterExplore -> SearchHotelFragment.factory.createForExplore(
                    exploreRequest = action.exploreRequest,
                    presenterParams = action.presenterParams,
                    tourRequest = action.tourRequest,
                    filter = filter
            )
            else -> return
        }
        fragment.addChildFragment(fragment = screen)
    }


}
