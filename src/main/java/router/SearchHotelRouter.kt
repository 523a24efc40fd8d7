package router

import androidx.fragment.app.Fragment
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixFragment
import level.travel.presentation.util.extensions.replaceParentFragment

/**
 * Where the hotel-by-name search leads: the results of the chosen hotel, or back.
 */
interface SearchHotelRouter {
    fun close()

    /** The results of [request] (a search narrowed to one hotel) with [filter]. */
    fun navigate(request: TourRequestPlainObject, filter: TorlaVelDto)
}

/**
 * The search screen is a child of the filter screen, itself over a results screen: the hotel's
 * results replace that results screen.
 */
class FragmentSearchHotelRouter(private val fragment: Fragment) : SearchHotelRouter {
    override fun close() {
        fragment.parentFragmentManager.popBackStack()
    }

    override fun navigate(request: TourRequestPlainObject, filter: TorlaVelDto) {
        val filterScreen = fragment.parentFragment ?: fragment
        filterScreen.replaceParentFragment(MelroNixFragment.newInstance(request, filter))
    }
}
