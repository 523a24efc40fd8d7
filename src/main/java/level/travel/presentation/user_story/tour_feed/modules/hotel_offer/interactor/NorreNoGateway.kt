package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor

import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import tb.k_2
import tb.q_2
import tb.v_2
import java.util.Date

/**
 * Builds tour-feed requests and merges the resulting room offers for one hotel.
 */
internal interface NorreNoGateway {

    fun getDefaultCity(): k_2<CityPlainObject>

    fun requestMelroNix(tourRequest: TourRequestPlainObject, hotelId: Int): v_2<HotelRoomOffersDto>

    fun noFlexCopyWithDate(
        tourRequest: TourRequestPlainObject,
        hotelId: Int,
        emptyOffersDate: Date
    ): q_2<TourRequestPlainObject>

    fun createNoFlexRequest(tourRequest: TourRequestPlainObject, hotelId: Int): q_2<TourRequestPlainObject>

    fun amplifyWithHotel(
        tourRequest: TourRequestPlainObject,
        hotelId: Int,
        offset: Int?,
        width: Int?
    ): q_2<TourRequestPlainObject>

    /**
     * Returns null only when both offer sets are null.
     */
    fun mergeAndFilterOffers(
        searchType: SearchType,
        selectedDate: Date,
        noFlexOffers: HotelRoomOffersDto?,
        amplifiedOffers: HotelRoomOffersDto?
    ): HotelRoomOffersDto?

    fun fetchHotelRefs(hotelId: Int): v_2<List<HotelRefPlainObject>>

    /**
     * Keys run from offset days before the selected date to offset days after it, clipped to the
     * search range.
     */
    fun createEmptyOffers(searchType: SearchType, selectedDate: Date, offset: Int?): HotelRoomOffersDto
}
