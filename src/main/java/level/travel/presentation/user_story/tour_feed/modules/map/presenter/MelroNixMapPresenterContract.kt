/*
 * Declares what the map presenter handles: lifecycle calls, refresh, map readiness, taps on
 * hotels, the map, filters and adjacent tours, and showTours, which hands over the request, the
 * filter and the hotel list.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.presenter

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject

interface MelroNixMapPresenterContract {

    fun onStart()

    fun onStop()

    fun onRefresh()

    fun onMapReady()

    fun destroy()

    fun onHotelSelected(hotelId: Int)

    fun onHotelClicked(hotelDto: GroupedHotelDto)

    fun onMapClicked()

    fun onFilterClicked()

    fun showTours(
        request: TourRequestPlainObject,
        filter: TorlaVelDto,
        hotels: List<GroupedHotelDto>
    )

    fun onAdjacentTourClicked(hotelDto: GroupedHotelDto, tour: HotelAdjacentTourDto)

}
