/*
 * Declares the operations for loading room offers of one hotel: building request variants for that
 * hotel, running a search, looking up hotel references and the default departure city, and
 * combining or padding offer sets by date. Request builders emit through Observable, lookups
 * through Single or Maybe, and the offer helpers return plain values.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor

import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface NorreNoGateway {

    fun getDefaultCity(): Maybe<CityPlainObject>

    fun requestMelroNix(tourRequest: TourRequestPlainObject, hotelId: Int): Single<HotelRoomOffersDto>

    fun noFlexCopyWithDate(
        tourRequest: TourRequestPlainObject,
        hotelId: Int,
        emptyOffersDate: Date
    ): Observable<TourRequestPlainObject>

    fun createNoFlexRequest(tourRequest: TourRequestPlainObject, hotelId: Int): Observable<TourRequestPlainObject>

    fun amplifyWithHotel(
        tourRequest: TourRequestPlainObject,
        hotelId: Int,
        offset: Int?,
        width: Int?
    ): Observable<TourRequestPlainObject>

    /**
     * Both offer sets are optional, and the nullable result lets a pair of missing sets pass
     * through as null.
     */
    fun mergeAndFilterOffers(
        searchType: SearchType,
        selectedDate: Date,
        noFlexOffers: HotelRoomOffersDto?,
        amplifiedOffers: HotelRoomOffersDto?
    ): HotelRoomOffersDto?

    fun fetchHotelRefs(hotelId: Int): Single<List<HotelRefPlainObject>>

    fun createEmptyOffers(searchType: SearchType, selectedDate: Date, offset: Int?): HotelRoomOffersDto
}
