/*
 * Declares the navigation the feed screen itself needs: going back, opening or closing the filter,
 * and moving to hotel details, survey or map.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.router

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload

interface MelroNixSubRouter {

    fun goBack()
    fun closeFilter()
    /**
     * The defaults let callers going through this interface pass only tourRequest, and the other
     * three arrive as null.
     */
    fun navigateToHotelDetails(
        tourRequest: TourRequestPlainObject,
        hotel: GroupedHotelDto? = null,
        hotelTour: HotelTourDto? = null,
        filter: TorlaVelDto? = null
    )

    fun openSurvey()
    fun openMap(tourRequest: TourRequestPlainObject, filter: TorlaVelDto)
    fun openFilter(tourRequest: TourRequestPlainObject, filter: TorlaVelPayload)
}
