/*
 * Declares the hotel data calls, each keyed by an integer hotel id and returned as an RxJava
 * Single. Reviews, top reviews and room offers are wrapped in Retrofit's RxJava2 Result, which
 * carries either the response or the failure as a value. The other calls return the response body
 * type directly.
 */
package level.travel.business_logic.service.hotel

import level.travel.model.dto.HotelExperienceDto
import level.travel.model.plain_object.HotelImagesResponse
import level.travel.model.plain_object.HotelRatingResponse
import level.travel.model.plain_object.HotelRoomsOffersResponse
import level.travel.model.plain_object.HotelTestimonialsResponse
import level.travel.model.plain_object.HotelsResponse
import level.travel.model.plain_object.TopHotelsTestimonialsResponse
import retrofit2.adapter.rxjava2.Result
import io.reactivex.Single

interface HotelService {
    fun getHotelImages(hotelId: Int): Single<HotelImagesResponse>

    fun getHotels(hotelId: Int): Single<HotelsResponse>

    fun getHotelExperiences(hotelId: Int): Single<List<HotelExperienceDto>>

    fun getHotelTestimonials(hotelId: Int): Single<Result<HotelTestimonialsResponse>>

    /**
     * Room offers also need a search and request id; searchId may be null.
     */
    fun getRoomsOffers(searchId: String?, requestId: String, hotelId: Int): Single<Result<HotelRoomsOffersResponse>>

    fun getHotelRating(hotelId: Int): Single<HotelRatingResponse>

    fun getTopHotelsTestimonials(hotelId: Int): Single<Result<TopHotelsTestimonialsResponse>>
}
