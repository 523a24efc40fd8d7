/*
 * Holds the mutable state of the hotel offer screen: the starting tour request, the loaded tour,
 * hotel and room offers, the chosen position and room, and the search inputs with their defaults.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation

import android.net.Uri
import java.util.Date
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import org.joda.time.DateTime

class HotelOfferState {
    /**
     * Must be assigned before it is first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialTourRequest: TourRequestPlainObject
    public var hotelTour: HotelTourDto? = null
    var resultCount = 0
    var hotel: HotelDto? = null
    var roomOffers: HotelRoomOffersDto? = null
    var offerPosition = 0
    var endDate: Date? = null
    var selectedRoomId: Int? = null
    var deepLink: Uri? = null

    var filter = TorlaVelDto()

    var searchText: String = ""
    // Start of the current day
    var selectedDate: Date = DateTime().dayOfMonth().roundFloorCopy().toDate()
    var durationDays: Int = 7
    /**
     * The setter is private and no member of this class changes it, so it keeps its default of 2.
     */
    var adultCount: Int = 2
        private set
    var guestCount: Int = 2
        private set
    var enabled = true
}
