package router

import androidx.fragment.app.Fragment
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.util.extensions.replaceParentFragment

/**
 * Where the results map sends the user: the details of a hotel, at the given tour or the hotel's
 * own best tour.
 */
interface TourFeedMapRouter {
    fun routeHotel(request: TourRequestPlainObject, hotel: GroupedHotelDto, tour: HotelTourDto? = hotel.tour)
}

class FragmentTourFeedMapRouter(private val fragment: Fragment) : TourFeedMapRouter {
    override fun routeHotel(request: TourRequestPlainObject, hotel: GroupedHotelDto, tour: HotelTourDto?) {
        fragment.replaceParentFragment(HotelDetailsFragment.newInstance(request, hotel, tour))
    }
}
