/*
 * Maps each hotel testimonial to an LtHotelTestimonialDto, copying nine fields. Order and count
 * are kept, and an empty input gives an empty list.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.plain_object.HotelTestimonialPlainObject

object HotelTestimonialMapper {
    fun mapTo(from: List<HotelTestimonialPlainObject>): List<LtHotelTestimonialDto> =
        from.map {
            LtHotelTestimonialDto(
                it.id,
                it.author,
                it.name,
                it.avatar,
                it.title,
                it.rating,
                it.content,
                it.answer,
                it.createdAt
            )
        }
}
