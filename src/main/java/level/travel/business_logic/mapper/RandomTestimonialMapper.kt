/*
 * Converts a list of testimonials into DTOs in the same order, taking the client's name and photo
 * from each nested client.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.RandomTestimonialDto
import level.travel.model.plain_object.RandomTestimonialPlainObject

object RandomTestimonialMapper {
    fun map(from: List<RandomTestimonialPlainObject>): List<RandomTestimonialDto> {
        return from.map {
            // The title is the client's ordered value, or an empty string when absent. createdAt
            // takes the nested date field.
            RandomTestimonialDto(
                id = it.id,
                title = it.client.ordered ?: "",
                content = it.content,
                clientName = it.client.name,
                clientPhoto = it.client.photo,
                createdAt = it.createdAt.date
            )
        }
    }
}
