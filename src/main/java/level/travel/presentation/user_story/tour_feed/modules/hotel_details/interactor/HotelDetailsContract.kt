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
import tb.k_2
import tb.q_2
import tb.v_2

/**
 * Data access for the hotel details screen.
 */
interface HotelDetailsContract {
    fun getCurrentCity(): k_2<CityPlainObject>

    fun getHotelExperiences(hotelId: Int): v_2<List<HotelExperienceDto>>

    fun getHotelRefs(hotelId: Int): v_2<List<HotelRefPlainObject>>

    fun getHotelRoomOffers(requestId: String, hotelId: Int): v_2<HotelRoomOffersDto>

    fun obtainHotelTestimonials(hotelId: Int): v_2<HotelTestimonialsDto>

    fun recordHotelView(hotelId: Int)

    fun getHotelRatings(hotelId: Int): v_2<List<HotelRatingPlainObject>>

    /**
     * Null filters count as none; with at least one filter the hotel is looked up among filtered
     * results instead of all hotels.
     */
    fun requestGroupedHotel(requestId: String, hotelId: Int, filters: TorlaVelDto?): k_2<GroupedHotelDto>

    fun pollMelroNix(requestId: String): q_2<MelroNixEnqueueDto>

    fun enqueueTourRequest(tourRequest: TourRequestPlainObject): v_2<MelroNixEnqueuePlainObject>

    /**
     * The interactor runs every wish-list call against the locally saved wish list id.
     */
    fun requestWishList(): v_2<List<WishListDto>>

    /**
     * roomId may be null; the interactor also adds the hotel to the favourites in the rate-app
     * store.
     */
    fun addHotelToWishList(
        hotelId: Int,
        requestId: String,
        roomId: Int?
    ): v_2<WishListResponsePlainObject>

    fun removeHotelFromWishList(hotelId: Int): v_2<WishListResponsePlainObject>

    /**
     * Marks the hotel as shared in the rate-app store.
     */
    fun updateRateAppPrefs(hotelId: Int)
}
