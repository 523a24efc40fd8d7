/*
 * Declares a hotel lookup contract: each read is keyed by an Int id, with getRoomOffers also
 * taking a search id, and delivers one list or DTO as a Single, while getSavedHotelIds can emit
 * successive id sets. Implementations are not shown, so ordering and threading are left to them.
 */
package level.travel.business_logic.facade.hotel

import level.travel.model.dto.HotelExperienceDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.model.plain_object.HotelImagePlainObject
import level.travel.model.plain_object.HotelRatingPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Hotel information lookups plus deleteHotel. getSavedHotelIds returns Observable, unlike the other
 * reads, which return Single.
 */
interface HotelInfoService {
    fun getHotelRefs(id: Int): Single<List<HotelRefPlainObject>>

    fun getSavedHotelIds(): Observable<Set<Int>>

    fun getTestimonials(hotelId: Int): Single<List<LtHotelTestimonialDto>>

    /**
     * Returns Unit rather than a stream, so callers get no completion or error signal from the
     * deletion.
     */
    fun deleteHotel(hotelId: Int)

    fun getRatings(id: Int): Single<List<HotelRatingPlainObject>>

    fun getRoomOffers(searchId: String, hotelId: Int): Single<HotelRoomOffersDto>

    fun getExperiences(hotelId: Int): Single<List<HotelExperienceDto>>

    fun getTopHotelsTestimonials(id: Int): Single<List<TopHotelsTestimonialDto>>

    fun getImages(hotelId: Int): Single<List<HotelImagePlainObject>>
}
