/*
 * Carries one testimonial's id, title, text, client name, photo value and creation date.
 */
package level.travel.model.dto

import java.util.Date

class RandomTestimonialDto(
	val id: Int,
	val title: String,
	val content: String,
	val clientName: String,
	val clientPhoto: String,
	val createdAt: Date,
)
