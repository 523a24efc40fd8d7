package level.travel.business_logic.service.hotel

import level.travel.model.dto.HotelExperienceDto
import level.travel.model.plain_object.HotelImagesResponse
import level.travel.model.plain_object.HotelRatingResponse
import level.travel.model.plain_object.HotelRoomsOffersResponse
import level.travel.model.plain_object.HotelTestimonialsResponse
import level.travel.model.plain_object.HotelsResponse
import level.travel.model.plain_object.TopHotelsTestimonialsResponse
import dk.d_2
import tb.v_2

/**
 * getHotelExperiences is the only method that yields mapped DTOs rather than a response object.
 */
interface HotelService {
    fun getHotelImages(hotelId: Int): v_2<HotelImagesResponse>

    fun getHotels(hotelId: Int): v_2<HotelsResponse>

    fun getHotelExperiences(hotelId: Int): v_2<List<HotelExperienceDto>>

    fun getHotelTestimonials(hotelId: Int): v_2<d_2<HotelTestimonialsResponse>>

    /**
     * searchId may be null while requestId is always required.
     */
    fun getRoomsOffers(searchId: String?, requestId: String, hotelId: Int): v_2<d_2<HotelRoomsOffersResponse>>

    fun getHotelRating(hotelId: Int): v_2<HotelRatingResponse>

    fun getTopHotelsTestimonials(hotelId: Int): v_2<d_2<TopHotelsTestimonialsResponse>>
}
