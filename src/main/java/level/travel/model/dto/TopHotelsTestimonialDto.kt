/*
 * Testimonial whose type is fixed to TOP_HOTELS through the base constructor; city and date are
 * optional.
 */
package level.travel.model.dto

import level.travel.model.enums.HotelTestimonialType

class TopHotelsTestimonialDto(
    val id: String,
    val rating: Double,
    val author: String,
    val city: String?,
    val date: String?,
    val content: String
) : HotelTestimonialDto(HotelTestimonialType.TOP_HOTELS)
