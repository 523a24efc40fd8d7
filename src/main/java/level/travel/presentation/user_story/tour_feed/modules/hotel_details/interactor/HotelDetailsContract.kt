/*
 * Declares what the hotel details screen asks of its data layer: current city, hotel info, room
 * offers, testimonials, ratings, tour search status and wish list edits. Reads return RxJava
 * Single, Maybe or Observable, so callers choose threads and handle errors. recordHotelView and
 * updateRateAppPrefs return nothing. HotelDetailsInteractor is the implementation.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.interactor

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.HotelTestimonialsDto
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface HotelDetailsContract {
    fun getCurrentCity(): Maybe<CityPlainObject>

    fun getHotelExperiences(hotelId: Int): Single<List<HotelExperienceDto>>

    fun getHotelRefs(hotelId: Int): Single<List<HotelRefPlainObject>>

    fun getHotelRoomOffers(requestId: String, hotelId: Int): Single<HotelRoomOffersDto>

    fun obtainHotelTestimonials(hotelId: Int): Single<HotelTestimonialsDto>

    fun recordHotelView(hotelId: Int)

    fun getHotelRatings(hotelId: Int): Single<List<HotelRatingPlainObject>>

    /**
     * Maybe completes empty when the hotel is not among the results; in the interactor, a
     * non-empty filters value switches the search to the filtered result list.
     */
    fun requestGroupedHotel(requestId: String, hotelId: Int, filters: TorlaVelDto?): Maybe<GroupedHotelDto>

    /**
     * Observable because the status is polled and may emit more than once for one request id.
     */
    fun pollMelroNix(requestId: String): Observable<MelroNixEnqueueDto>

    fun enqueueTourRequest(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueuePlainObject>

    fun requestWishList(): Single<List<WishListDto>>

    /**
     * roomId may be null; in the interactor a successful add also records the hotel as a favourite
     * for the rate-app prompt.
     */
    fun addHotelToWishList(
        hotelId: Int,
        requestId: String,
        roomId: Int?
    ): Single<WishListResponsePlainObject>

    fun removeHotelFromWishList(hotelId: Int): Single<WishListResponsePlainObject>

    /**
     * The interactor records the hotel as shared in the rate-app store.
     */
    fun updateRateAppPrefs(hotelId: Int)
}
