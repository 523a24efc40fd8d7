/*
 * Declares the calls the results map screen makes on its presenter. loadTours passes the search
 * request, its TorlaVelDto and hotels that were loaded earlier. The other calls report visibility,
 * the map opening, clicks on hotels and adjacent tours, wish-list actions and teardown.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.presenter

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject

/**
 * What the results map screen asks of its presenter.
 */
interface IMelroNixMapPresenter {
    fun loadTours(tourRequest: TourRequestPlainObject, torlaVelDto: TorlaVelDto, preloadedHotels: List<GroupedHotelDto>)
    fun onViewShown()
    fun onViewHidden()
    fun onMapOpened()
    /**
     * onHotelClicked receives only a hotel id, while onHotelSelected and onAdjacentTourClicked
     * receive the whole grouped hotel.
     */
    fun onHotelClicked(hotelId: Int)
    fun onHotelSelected(groupedHotel: GroupedHotelDto)
    fun onAdjacentTourClicked(groupedHotel: GroupedHotelDto, tour: HotelAdjacentTourDto)
    fun onHotelWishListAction()
    fun clearSelectedHotel()
    fun cancelHotelImageRequests()
    fun destroy()
}
