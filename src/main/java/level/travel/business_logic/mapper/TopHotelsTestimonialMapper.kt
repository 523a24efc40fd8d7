/*
 * Maps top hotel testimonials one to one into DTOs, copying the rating, author, city, date and
 * content.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.model.plain_object.TopHotelTestimonialPlainObject
import java.util.UUID

object TopHotelsTestimonialMapper {

    fun toTestimonialDtos(from: List<TopHotelTestimonialPlainObject>): List<TopHotelsTestimonialDto> {
        return from.map {
            TopHotelsTestimonialDto(
                id = UUID.randomUUID().toString(),
                rating = it.rating,
                author = it.author,
                city = it.city,
                date = it.date,
                content = it.content
            )
        }
    }
}
