package level.travel.business_logic.facade.hotel

import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import tb.q_2
import tb.v_2

/**
 * Hotel information lookups plus deleteHotel. getSavedHotelIds returns q_2, unlike the other
 * reads, which return v_2.
 */
interface HotelInfoService {
    fun getHotelRefs(id: Int): v_2<List<HotelRefPlainObject>>

    fun getSavedHotelIds(): q_2<Set<Int>>

    fun getTestimonials(hotelId: Int): v_2<List<LtHotelTestimonialDto>>

    /**
     * Returns nothing, so the caller gets no completion or error signal from it.
     */
    fun deleteHotel(hotelId: Int)

    fun getRatings(id: Int): v_2<List<HotelRatingPlainObject>>

    fun getRoomOffers(searchId: String, hotelId: Int): v_2<HotelRoomOffersDto>

    fun getExperiences(hotelId: Int): v_2<List<HotelExperienceDto>>

    fun getTopHotelsTestimonials(id: Int): v_2<List<TopHotelsTestimonialDto>>

    fun getImages(hotelId: Int): v_2<List<HotelImagePlainObject>>
}
