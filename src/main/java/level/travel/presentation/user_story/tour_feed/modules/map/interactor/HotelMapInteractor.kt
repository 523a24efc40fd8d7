/*
 * Declares the data operations the hotel map screen relies on, each returned as an RxJava stream
 * that emits one result or an error. They cover favourite hotel ids, a map state built from a
 * request, a filter and a hotel list, and per-hotel map data and images. They also cover grouped
 * hotels and reading or updating wish lists. Callers subscribe to each stream separately, and the
 * interface sets no order between the calls.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.interactor

import kotlin.Pair

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelMapDataPlainObject
import level.travel.model.plain_object.HotelMapDataResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.user_story.tour_feed.modules.map.presenter.MelroNixMapState

import io.reactivex.Maybe
import io.reactivex.Single

interface HotelMapInteractor {
    /**
     * As a Maybe this can complete with no value instead of emitting a set, so subscribers need an
     * empty branch as well as a success branch.
     */
    fun getFavoriteHotelIds(): Maybe<Set<Int>>
    fun buildMapState(
        request: TourRequestPlainObject,
        filter: TorlaVelDto,
        hotels: List<HotelMapDataPlainObject>
    ): Single<Pair<String, MelroNixMapState>>
    fun getHotelMapData(hotelId: Int): Single<HotelMapDataResponse>
    fun getHotelImages(id: Int): Single<List<HotelImagePlainObject>>
    fun getWishList(hotelId: Int): Single<WishListResponsePlainObject>
    fun getWishLists(): Single<List<WishListDto>>
    fun getGroupedHotels(hotelId: Int, data: TourRequestPlainObject): Single<GroupedHotelDto>
    fun getGroupedHotel(hotelId: Int): Single<GroupedHotelDto>
    fun updateWishList(hotelId: Int,  title: String, wishListId: Int?): Single<WishListResponsePlainObject>
}
